/*
 * Keeps the fragment's subscription to the event bus in step with its lifecycle. EventBusHelper is
 * asked to register on create, start and resume and to unregister on pause, stop and destroy. As a
 * result the fragment is subscribed from onCreate until onPause and again after each resume.
 */
package br.com.fendelin.ui.base.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import br.com.fendelin.ui.base.event.EventBusHelper;
import br.com.fendelin.ui.base.event.EventType;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusHelper.maybeRegisterEventBus(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBusHelper.maybeRegisterEventBus(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBusHelper.maybeRegisterEventBus(this);
    }

    @Override
    public void onPause() {
        // Unregistering sits in try with super in finally, so the framework callback still runs if
        // the helper throws. Skipping super.onPause would make the framework throw.
        try {
            EventBusHelper.maybeUnregisterEventBus(this);
        } finally {
            super.onPause();
        }
    }

    @Override
    public void onStop() {
        try {
            EventBusHelper.maybeUnregisterEventBus(this);
        } finally {
            super.onStop();
        }
    }

    @Override
    public void onDestroy() {
        try {
            EventBusHelper.maybeUnregisterEventBus(this);
        } finally {
            super.onDestroy();
        }
    }

    /**
     * Empty default for subclasses to override; it also gives every subclass at least one
     * subscriber method, which greenrobot EventBus requires of a registered class.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowLoading(EventType.ShowLoading showLoading) {
        // Override.
    }

    /**
     * Null when detached; otherwise the host is cast, so a host that is not a BaseActivity throws
     * ClassCastException.
     */
    protected BaseActivity getBaseActivity() {
        FragmentActivity activity = getActivity();
        return activity != null ? (BaseActivity) activity : null;
    }
}
