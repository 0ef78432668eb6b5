/*
 * Sends hero onboarding analytics through the analytics object inherited from FeatureTracker. Each
 * call builds one PlatformEvent: an opened step under a step label, the start of the hero screen,
 * or a successful test alert carrying the phone.
 */
package br.com.fendelin.hero.domain.onboarding;

import android.content.res.Resources;
import android.support.annotation.NonNull;

import br.com.fendelin.shared.domain.tracking.FeatureTracker;
import br.com.fendelin.shared.domain.tracking.IAnalytics;
import br.com.fendelin.shared.domain.tracking.PlatformEvent;

public class HeroOnboardingTracker extends FeatureTracker implements HeroOnboardingContract.ITracker {

    public HeroOnboardingTracker(Resources resources, IAnalytics analytics) {
        super(resources, analytics);
    }

    @Override
    public void trackOpenStepOfHeroOnboarding(int position) {
        analytics.track(new HeroOnboardingStepEvent("Onboarding Hero", position));
    }

    @Override
    public void trackStartHeroScreen() {
        analytics.track(new PlatformEvent("Start Hero"));
    }

    @Override
    public void trackSelfAlertSuccess(@NonNull String phone) {
        analytics.track(new HeroOnboardingSelfAlertEvent(phone));
    }

    /**
     * Each inner event adds one parameter. The step is sent as its decimal string, so position 2
     * becomes "2".
     */
    private class HeroOnboardingStepEvent extends PlatformEvent {
        private final String label = "Step";

        private HeroOnboardingStepEvent(@NonNull String event, int step) {
            super(event);
            addParameter(label, String.valueOf(step));
        }
    }

    private class HeroOnboardingSelfAlertEvent extends PlatformEvent {
        private final String label = "phone";

        /**
         * The phone is attached exactly as given, with no formatting.
         */
        private HeroOnboardingSelfAlertEvent(@NonNull String phone) {
            super("Hero Test Alert");
            addParameter(label, phone);
        }
    }
}
