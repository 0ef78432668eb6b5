/*
 * Sends the signed-in user's id to Crashlytics. setup registers this singleton on the given
 * EventBus through EventBusHelper. After that, each AnalyticsIdentity.IdentifyEvent is delivered
 * on the main thread and its id becomes the Crashlytics user identifier. Events posted before
 * setup is called are not seen.
 */
package br.com.fendelin.domain.analytics.tracker;

import br.com.fendelin.domain.analytics.event.AnalyticsIdentity;
import br.com.fendelin.ui.base.event.EventBusHelper;

import com.crashlytics.android.Crashlytics;

import org.androidannotations.annotations.EBean;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EBean(scope = EBean.Scope.Singleton)
public class CrashlyticsTracker {

    public void setup(EventBus eventBus) {
        EventBusHelper.maybeRegisterEventBus(eventBus, this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnalyticsIdentifyEvent(AnalyticsIdentity.IdentifyEvent identity) {
        Crashlytics.setUserIdentifier(identity.getId());
    }
}
