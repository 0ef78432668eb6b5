/*
 * Supplies the onboarding screen's tracker: one OnboardingTracker per activity-scoped component,
 * built from Resources and IAnalytics that the enclosing graph must bind.
 */
package br.com.fendelin.ui.onboard.di;

import android.content.res.Resources;

import br.com.fendelin.domain.tracking.tracker.onboard.OnboardingTracker;
import br.com.fendelin.shared.di.ActivityScope;
import br.com.fendelin.shared.domain.tracking.IAnalytics;
import br.com.fendelin.ui.onboard.OnboardingContract;

import dagger.Provides;

@dagger.Module
public class OnboardingActivityModule {

  /**
   * Static, so it can be called without an instance of this module.
   */
  @ActivityScope
  @Provides
  static OnboardingContract.ITracker provideOnboardingTracker(
      Resources resources, IAnalytics analytics) {
    return new OnboardingTracker(resources, analytics);
  }
}
