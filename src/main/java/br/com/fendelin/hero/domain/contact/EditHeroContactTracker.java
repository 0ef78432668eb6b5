/*
 * Reports the two add-hero steps as analytics events, using the analytics instance inherited from
 * FeatureTracker. Resources are only handed to the superclass.
 */
package br.com.fendelin.hero.domain.contact;

import android.content.res.Resources;

import br.com.fendelin.shared.domain.tracking.FeatureTracker;
import br.com.fendelin.shared.domain.tracking.IAnalytics;
import br.com.fendelin.shared.domain.tracking.PlatformEvent;

public class EditHeroContactTracker extends FeatureTracker implements EditHeroContactContract.ITracker {

    public EditHeroContactTracker(Resources resources, IAnalytics analytics) {
        super(resources, analytics);
    }

    @Override
    public void trackAddHeroRequest() {
        // Each call builds a fresh PlatformEvent. Its fixed name is the only thing that tells the
        // request event from the completion event.
        analytics.track(new PlatformEvent("Add Hero"));
    }

    @Override
    public void trackAddHeroCompleted() {
        analytics.track(new PlatformEvent("Add Hero Completed"));
    }

}
