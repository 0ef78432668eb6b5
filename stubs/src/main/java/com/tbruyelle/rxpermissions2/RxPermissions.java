/*
 * Stand-in for RxPermissions 0.10 (com.tbruyelle.rxpermissions2), written for this project because
 * the library is not served here. It works over Android's own permission state: granted
 * permissions answer at once; the others are asked for through a headless fragment of the
 * activity, whose onRequestPermissionsResult gives the answers.
 */
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import io.reactivex.Observable;
import io.reactivex.subjects.AsyncSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RxPermissions {

    static final String TAG = "RxPermissions";
    private static final int REQUEST_CODE = 42;

    private final Activity activity;
    private final RequestFragment fragment;

    public RxPermissions(Activity activity) {
        this.activity = activity;
        // here, on the main thread, as the library does: requests may come from any thread
        this.fragment = requestFragment();
    }

    public boolean isGranted(String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.defer(() -> {
            List<Observable<Permission>> answers = new ArrayList<>();
            List<String> toRequest = new ArrayList<>();
            for (String permission : permissions) {
                if (isGranted(permission)) {
                    answers.add(Observable.just(new Permission(permission, true, false)));
                } else {
                    answers.add(fragment.answerFor(permission));
                    toRequest.add(permission);
                }
            }
            if (!toRequest.isEmpty()) {
                fragment.requestPermissions(toRequest.toArray(new String[0]), REQUEST_CODE);
            }
            return Observable.concat(answers);
        });
    }

    /**
     * One answer for all: names joined, granted only if every one is, a rationale if any refused
     * one has it.
     */
    public Observable<Permission> requestEachCombined(final String... permissions) {
        return requestEach(permissions).toList().toObservable().map(answers -> {
            List<String> names = new ArrayList<>();
            boolean granted = true;
            boolean rationale = false;
            for (Permission answer : answers) {
                names.add(answer.name);
                granted &= answer.granted;
                rationale |= !answer.granted && answer.shouldShowRequestPermissionRationale;
            }
            return new Permission(String.join(", ", names), granted, rationale);
        });
    }

    private RequestFragment requestFragment() {
        FragmentManager manager = activity.getFragmentManager();
        RequestFragment fragment = (RequestFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            manager.executePendingTransactions();
        }
        return fragment;
    }

    /** Headless fragment that receives the system's answers to a permission request. */
    public static class RequestFragment extends Fragment {

        private final Map<String, AsyncSubject<Permission>> pending = new ConcurrentHashMap<>();

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
        }

        Observable<Permission> answerFor(String permission) {
            return pending.computeIfAbsent(permission, name -> AsyncSubject.create());
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            for (int i = 0; i < permissions.length; i++) {
                AsyncSubject<Permission> subject = pending.remove(permissions[i]);
                if (subject == null) {
                    continue;
                }
                boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                subject.onNext(new Permission(permissions[i], granted,
                        !granted && shouldShowRequestPermissionRationale(permissions[i])));
                subject.onComplete();
            }
        }
    }
}
