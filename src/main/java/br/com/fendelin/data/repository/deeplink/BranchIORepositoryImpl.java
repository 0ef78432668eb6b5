/*
 * Wraps the Branch SDK session start in an RxJava Single that yields the "deeplink_url" value from
 * the referring parameters. Each subscription starts a session for the held activity and passes
 * the data URI from that activity's launch intent. The SDK callback decides the outcome: a Branch
 * error becomes a BranchException, and a missing parameter map or key becomes a
 * NullPointerException.
 */
package br.com.fendelin.data.repository.deeplink;

import android.app.Activity;

import br.com.fendelin.domain.deeplink.BranchException;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import org.json.JSONObject;

public class BranchIORepositoryImpl implements BranchIORepository {

    Activity activity;

    public BranchIORepositoryImpl(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Single<String> loadAsyncDeeplink() {
        return Single.create(new SingleOnSubscribe<String>() {
            @Override public void subscribe(final SingleEmitter<String> emitter) {
                Branch.getInstance().initSession(new Branch.BranchReferralInitListener() {
                    @Override
                    public void onInitFinished(JSONObject referringParams, BranchError error) {
                        // Results that arrive after the subscriber has disposed are dropped
                        // instead of being emitted.
                        if (!emitter.isDisposed()) {
                            if (error != null) {
                                emitter.onError(new BranchException(error));
                            } else {
                                if (referringParams != null) {
                                    // With a null fallback, optString returns null when the key is
                                    // absent, which sends control to the error branch below.
                                    String deeplinkUrl = referringParams.optString("deeplink_url", null);
                                    if (deeplinkUrl != null) {
                                        emitter.onSuccess(deeplinkUrl);
                                    } else {
                                        emitter.onError(new NullPointerException("deeplink_url is null in json " + referringParams.toString()));
                                    }
                                } else {
                                    emitter.onError(new NullPointerException("json is null"));
                                }
                            }
                        }
                    }
                }, activity.getIntent().getData(), activity);
            }
        });
    }
}
