/*
 * Base class that stores Resources and an IAnalytics in protected fields for subclasses to use.
 */
package br.com.fendelin.shared.domain.tracking;

import android.content.res.Resources;

public abstract class FeatureTracker {

    protected Resources resources;
    protected IAnalytics analytics;

    public FeatureTracker(Resources resources, IAnalytics analytics) {
        this.resources = resources;
        this.analytics = analytics;
    }
}
