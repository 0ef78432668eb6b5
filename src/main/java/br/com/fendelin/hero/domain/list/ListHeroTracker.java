/*
 * Turns hero list screen actions into analytics events, sent through the analytics instance held
 * by FeatureTracker. Removal and canceled addition send a plain PlatformEvent with a fixed name.
 * The three alert stages (sent, success, fail) send a HeroClaimEvent that also carries the claim
 * type and the caller's origin string.
 */
package br.com.fendelin.hero.domain.list;

import android.content.res.Resources;
import android.support.annotation.NonNull;

import br.com.fendelin.shared.domain.tracking.FeatureTracker;
import br.com.fendelin.shared.domain.tracking.IAnalytics;
import br.com.fendelin.shared.domain.tracking.PlatformEvent;

public class ListHeroTracker extends FeatureTracker implements ListHeroContract.ITracker {

    public ListHeroTracker(Resources resources, IAnalytics analytics) {
        super(resources, analytics);
    }

    @Override
    public void trackHeroRemovalCompleted() {
        PlatformEvent event = new PlatformEvent("Remove Hero");
        this.analytics.track(event);
    }

    @Override
    public void trackAlertHeroes(@NonNull String origin) {
        // Alert events share one event shape and differ only in name: "Claim Sent" here, then
        // "Claim Success" or "Claim Fail".
        HeroClaimEvent event = new HeroClaimEvent("Claim Sent", origin);
        this.analytics.track(event);
    }

    @Override
    public void trackSuccessAlertHeroes(@NonNull String origin) {
        HeroClaimEvent event = new HeroClaimEvent("Claim Success", origin);
        this.analytics.track(event);
    }

    @Override
    public void trackFailAlertHeroes(@NonNull String origin) {
        HeroClaimEvent event = new HeroClaimEvent("Claim Fail", origin);
        this.analytics.track(event);
    }

    @Override
    public void trackAddHeroCanceled() {
        PlatformEvent event = new PlatformEvent("Add Hero Canceled");
        this.analytics.track(event);
    }

    /**
     * The three final fields are parameter keys and a fixed value, not event data. Every claim
     * event carries "Claim Type" set to "Hero".
     */
    private class HeroClaimEvent extends PlatformEvent {
        private final String claimType = "Claim Type";
        private final String hero = "Hero";
        private final String origin = "Origin";

        private HeroClaimEvent(@NonNull String eventName, @NonNull String origin) {
            super(eventName);
            this.addParameter(this.claimType, this.hero);
            // The constructor parameter origin hides the field of the same name. So this.origin is
            // the key "Origin" and origin is the caller's value, such as "widget".
            this.addParameter(this.origin, origin);
        }
    }
}
