/*
 * Fans analytics calls out to the Mixpanel, Branch and Crashlytics trackers through one EventBus.
 * setup hands that bus, and for Branch also a Context, to each tracker. The static identify,
 * logout and trackEvent methods post identities, a LogoutEvent or events onto the bus. The bus is
 * a private instance, not EventBus.getDefault(), so only parties given it through setup can
 * receive these posts.
 */
package br.com.fendelin.domain.analytics;

import android.content.Context;

import br.com.fendelin.domain.analytics.event.AnalyticsEvent;
import br.com.fendelin.domain.analytics.event.AnalyticsIdentity;
import br.com.fendelin.domain.analytics.tracker.CrashlyticsTracker;
import br.com.fendelin.domain.analytics.tracker.MixpanelTracker;
import br.com.fendelin.domain.analytics.tracker.branch.BranchTracker;
import br.com.fendelin.domain.analytics.tracker.branch.LogoutEvent;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.greenrobot.eventbus.EventBus;

@EBean(scope = EBean.Scope.Singleton)
public class AnalyticsHandler {

    private static final EventBus eventBus = new EventBus();

    @Bean
    MixpanelTracker mixpanelTracker;
    @Bean
    BranchTracker branchTracker;
    @Bean
    CrashlyticsTracker crashlyticsTracker;

    public void setup(Context context) {
        mixpanelTracker.setup(eventBus);
        branchTracker.setup(eventBus, context);
        crashlyticsTracker.setup(eventBus);
    }

    public static void identify(AnalyticsIdentity identity) {
        eventBus.post(identity);
    }

    public static void logout() {
        eventBus.post(new LogoutEvent());
    }

    public static void trackEvent(AnalyticsEvent event) {
        eventBus.post(event);
    }
}
