/*
 * Sends analytics events for a quotation flow through the analytics object inherited from
 * FeatureTracker. Starting a quotation records a "Start Quotation" event carrying the chosen
 * insurance, and closing records a bare "Close Quotation" event.
 */
package br.com.fendelin.domain.tracking.tracker.web;

import android.content.res.Resources;
import android.support.annotation.NonNull;

import br.com.fendelin.shared.domain.tracking.FeatureTracker;
import br.com.fendelin.shared.domain.tracking.IAnalytics;
import br.com.fendelin.shared.domain.tracking.PlatformEvent;
import br.com.fendelin.ui.web.WebDestinationChooserContract;

public class WebDestinationChooserTracker extends FeatureTracker implements WebDestinationChooserContract.ITracker {

    public WebDestinationChooserTracker(Resources resources, IAnalytics analytics) {
        super(resources, analytics);
    }

    @Override
    public void trackStartQuotation(@NonNull String insurance) {
        // The insurance string goes into the event unchanged, as its "Insurance Selected"
        // parameter.
        analytics.track(new StartQuotationEvent(insurance));
    }

    @Override
    public void trackCloseQuotation() {
        analytics.track(new PlatformEvent("Close Quotation"));
    }

    /**
     * The constructor fixes both the event name and the parameter key, so callers only supply the
     * insurance value.
     */
    private class StartQuotationEvent extends PlatformEvent {

        StartQuotationEvent(@NonNull String insurance) {
            super("Start Quotation");
            addParameter("Insurance Selected", insurance);
        }
    }
}
