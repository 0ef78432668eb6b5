/*
 * Supplies the feedback screen's tracker, built from Resources and analytics and kept once per
 * activity scope. It also carries the view that was handed in at construction.
 */
package br.com.fendelin.ui.policy.support.claim.feedback.di;

import android.content.res.Resources;

import br.com.fendelin.domain.tracking.tracker.policy.support.claim.feedback.ClaimFeedbackTracker;
import br.com.fendelin.shared.di.ActivityScope;
import br.com.fendelin.shared.domain.tracking.IAnalytics;
import br.com.fendelin.ui.policy.support.claim.feedback.ClaimFeedbackContract;

import dagger.Module;
import dagger.Provides;

@Module
public class ClaimFeedbackModule {

    /**
     * The view sits in a package-visible field so the presenter factory in this package can pass
     * it to the presenter.
     */
    public ClaimFeedbackModule(final ClaimFeedbackContract.IView view) {
        this.view = view;
    }

    ClaimFeedbackContract.IView view;

    @Provides
    @ActivityScope
    static ClaimFeedbackContract.ITracker provideTracker(Resources resources, IAnalytics analytics) {
        return new ClaimFeedbackTracker(resources, analytics);
    }
}
