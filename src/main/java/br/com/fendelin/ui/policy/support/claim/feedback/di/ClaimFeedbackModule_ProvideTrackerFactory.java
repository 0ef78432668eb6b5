/*
 * Turns the module's static provideTracker into a provider. Each get call pulls Resources and
 * analytics from their providers and passes them in. Any once-per-activity reuse is applied
 * outside this factory; here every get builds a new tracker.
 */
package br.com.fendelin.ui.policy.support.claim.feedback.di;

import android.content.res.Resources;

import br.com.fendelin.shared.domain.tracking.IAnalytics;
import br.com.fendelin.ui.policy.support.claim.feedback.ClaimFeedbackContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClaimFeedbackModule_ProvideTrackerFactory implements Factory<ClaimFeedbackContract.ITracker> {
  private final ClaimFeedbackModule module;
  private final Provider<Resources> resourcesProvider;
  private final Provider<IAnalytics> analyticsProvider;

  public ClaimFeedbackModule_ProvideTrackerFactory(ClaimFeedbackModule module, Provider<Resources> resourcesProvider, Provider<IAnalytics> analyticsProvider) {  
    // These asserts apply only when assertions are enabled; otherwise a null provider surfaces at
    // the first get.
    assert module != null;
    this.module = module;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ClaimFeedbackContract.ITracker get() {  
    // provideTracker returns a newly built ClaimFeedbackTracker, so the null check passes. A null
    // from either provider is passed on unchecked.
    return Preconditions.checkNotNull(ClaimFeedbackModule.provideTracker(resourcesProvider.get(), analyticsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ClaimFeedbackContract.ITracker> create(ClaimFeedbackModule module, Provider<Resources> resourcesProvider, Provider<IAnalytics> analyticsProvider) {  
    return new ClaimFeedbackModule_ProvideTrackerFactory(module, resourcesProvider, analyticsProvider);
  }

}
