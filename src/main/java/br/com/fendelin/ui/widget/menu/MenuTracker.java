/*
 * Records drawer menu actions as analytics events through the inherited analytics and resources.
 * Each track method builds one fresh event with a fixed label and hands it to analytics.track
 * straight away, so no state is kept between calls. Only the rate action differs: it uses a nested
 * event that also carries a location parameter read from string resources.
 */
package br.com.fendelin.ui.widget.menu;

import android.content.res.Resources;

import br.com.fendelin.R;
import br.com.fendelin.shared.domain.tracking.FeatureTracker;
import br.com.fendelin.shared.domain.tracking.IAnalytics;
import br.com.fendelin.shared.domain.tracking.PlatformEvent;

public class MenuTracker extends FeatureTracker implements IMenuTracker {

    /**
     * These labels are the event names the analytics backend receives, so renaming one splits the
     * data for that action across two event names.
     */
    private final String openInviteLabel     = "Open Invite";
    private final String myAccountLabel      = "My Account";
    private final String logoffLabel         = "Logoff";
    private final String openFendelinFriendsLabel = "Open Fendelin Friends";
    private final String rateAppLabel        = "Rate App";
    private final String openFendelinHeroLabel   = "Open Fendelin Hero";
    private final String openNotificationCenterLabel = "Open Notification Center";

    public MenuTracker(Resources resources, IAnalytics analytics) {
        super(resources, analytics);
    }

    @Override
    public void trackOpenInvite() {
        analytics.track(new PlatformEvent(openInviteLabel));
    }

    @Override
    public void trackOpenMyAccount() {
        analytics.track(new PlatformEvent(myAccountLabel));
    }

    @Override
    public void trackLogout() {
        analytics.track(new PlatformEvent(logoffLabel));
    }

    @Override
    public void trackOpenFendelinFriends() {
        analytics.track(new PlatformEvent(openFendelinFriendsLabel));
    }

    @Override
    public void trackOpenRate() {
        // Unlike the other actions, this one adds a Location parameter, which the nested event
        // class supplies.
        analytics.track(new OpenRateEvent());
    }

    @Override
    public void trackOpenFendelinHero() {
        analytics.track(new PlatformEvent(openFendelinHeroLabel));
    }

    @Override
    public void trackOpenNotificationCenter() {
        analytics.track(new PlatformEvent(openNotificationCenterLabel));
    }

    /**
     * Non-static inner class, so it can read the outer tracker's rateAppLabel and its inherited
     * resources; it can only be built from inside a MenuTracker.
     */
    class OpenRateEvent extends PlatformEvent {
        public OpenRateEvent() {
            super(rateAppLabel);
            // The parameter value comes from a localized string resource, so its text follows the
            // device locale.
            addParameter("Location", resources.getString(R.string.mix_panel_location_menu));
        }
    }
}
