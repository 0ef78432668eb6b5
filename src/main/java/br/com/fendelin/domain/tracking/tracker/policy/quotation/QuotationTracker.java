/*
 * Records that a quotation was opened from inside the app. Its one method sends OpenQuotationEvent
 * labelled "In-app", which keeps these apart from the "Onboarding" label that OnboardingTracker
 * uses for the same event.
 */
package br.com.fendelin.domain.tracking.tracker.policy.quotation;

import android.content.res.Resources;

import br.com.fendelin.domain.tracking.tracker.home.event.OpenQuotationEvent;
import br.com.fendelin.shared.domain.tracking.FeatureTracker;
import br.com.fendelin.shared.domain.tracking.IAnalytics;
import br.com.fendelin.ui.policy.quotation.QuotationContract;

public class QuotationTracker extends FeatureTracker implements QuotationContract.ITracker {

    public QuotationTracker(Resources resources, IAnalytics analytics) {
        super(resources, analytics);
    }

    @Override public void trackOpenQuotation() {
        analytics.track(new OpenQuotationEvent("In-app"));
    }
}
