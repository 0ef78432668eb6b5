/*
 * Forwards login identity and logout to the Branch SDK by listening on an event bus. setup must
 * run first: it creates the Branch instance the handlers use and subscribes this object, so an
 * event arriving earlier would hit a null field.
 */
package br.com.fendelin.domain.analytics.tracker.branch;

import android.content.Context;

import br.com.fendelin.domain.analytics.event.AnalyticsIdentity;
import br.com.fendelin.ui.base.event.EventBusHelper;

import io.branch.referral.Branch;

import org.androidannotations.annotations.EBean;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EBean(scope = EBean.Scope.Singleton)
public class BranchTracker {

    private Branch branch;

    public void setup(EventBus eventBus, Context context) {
        // The application context is used so the Branch instance does not hold on to a
        // shorter-lived context.
        this.branch = Branch.getAutoInstance(context.getApplicationContext());
        EventBusHelper.maybeRegisterEventBus(eventBus, this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnalyticsIdentifyEvent(final AnalyticsIdentity.IdentifyEvent event) {
        this.branch.setIdentity(event.getId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnalyticsIdentifyEvent(final LogoutEvent event) {
        this.branch.logout();
    }
}
