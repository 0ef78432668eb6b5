/*
 * Turns actions on the onboarding screen into analytics events. Each method of
 * OnboardingContract.ITracker builds one event and passes it straight to the analytics instance
 * inherited from FeatureTracker. Resources and analytics are only handed to the superclass, and no
 * state is kept here.
 */
package br.com.fendelin.domain.tracking.tracker.onboard;

import android.content.res.Resources;

import br.com.fendelin.domain.tracking.tracker.app.event.AppLoaded;
import br.com.fendelin.domain.tracking.tracker.home.event.OpenQuotationEvent;
import br.com.fendelin.shared.domain.tracking.FeatureTracker;
import br.com.fendelin.shared.domain.tracking.IAnalytics;
import br.com.fendelin.shared.domain.tracking.PlatformEvent;
import br.com.fendelin.ui.onboard.OnboardingContract;

public class OnboardingTracker extends FeatureTracker implements OnboardingContract.ITracker {

    public OnboardingTracker(Resources resources, IAnalytics analytics) {
        super(resources, analytics);
    }

    /**
     * Sends an AppLoaded event rather than a PlatformEvent, labelled "Non-Logged" with a null
     * second argument.
     */
    @Override public void trackNonLogged() {
        analytics.track(new AppLoaded("Non-Logged", null));
    }

    @Override public void trackSignIn() {
        analytics.track(new PlatformEvent("Sign in"));
    }

    @Override public void trackSignUp() {
        analytics.track(new PlatformEvent("Create Account"));
    }

    /**
     * Sends the same OpenQuotationEvent that QuotationTracker sends, but with the label
     * "Onboarding" instead of "In-app".
     */
    @Override public void trackOpenQuotation() {
        analytics.track(new OpenQuotationEvent("Onboarding"));
    }

    @Override public void trackForgotPasswordSent() {
        analytics.track(new PlatformEvent("Forgot Password Sent"));
    }
}
