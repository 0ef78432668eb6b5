package br.com.fendelin;

import br.com.fendelin.domain.analytics.AnalyticsHandler_;
import br.com.fendelin.domain.analytics.tracker.MixpanelTracker_;
import br.com.fendelin.domain.api.ApiHandler_;
import br.com.fendelin.domain.push.PushTokenControl_;

public final class CustomApplication_
    extends CustomApplication
{

    private static CustomApplication INSTANCE_;

    /**
     * The running application, or null before onCreate; @App fields of beans read it.
     */
    public static CustomApplication getInstance() {
        return INSTANCE_;
    }

    /**
     * INSTANCE_ is set before the beans are built, because MixpanelTracker_ reads it while being
     * built; the beans are in place before CustomApplication.onCreate uses them.
     */
    @Override
    public void onCreate() {
        INSTANCE_ = this;
        init_();
        super.onCreate();
    }

    private void init_() {
        this.apiHandler = ApiHandler_.getInstance_(this);
        this.analyticsHandler = AnalyticsHandler_.getInstance_(this);
        this.mixpanelTracker = MixpanelTracker_.getInstance_(this);
        this.pushTokenControl = PushTokenControl_.getInstance_(this);
    }

}
