/*
 * Produces OnboardingContract.ITracker values for Dagger. Each get() pulls fresh Resources and
 * IAnalytics from their providers and passes them to the module's static provider method.
 * Instances are built through create() or the constructor, both taking the same three arguments.
 */
package br.com.fendelin.ui.onboard.di;

import android.content.res.Resources;

import br.com.fendelin.shared.domain.tracking.IAnalytics;
import br.com.fendelin.ui.onboard.OnboardingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnboardingActivityModule_ProvideOnboardingTrackerFactory
    implements Factory<OnboardingContract.ITracker> {
  private final OnboardingActivityModule module;

  private final Provider<Resources> resourcesProvider;

  private final Provider<IAnalytics> analyticsProvider;

  public OnboardingActivityModule_ProvideOnboardingTrackerFactory(
      OnboardingActivityModule module,
      Provider<Resources> resourcesProvider,
      Provider<IAnalytics> analyticsProvider) {
    // These checks run only when the JVM has assertions enabled; otherwise a null argument is
    // stored as is.
    assert module != null;
    this.module = module;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public OnboardingContract.ITracker get() {
    // A null result from the provider method becomes a NullPointerException carrying this message
    // instead of reaching the caller.
    return Preconditions.checkNotNull(
        OnboardingActivityModule.provideOnboardingTracker(
            resourcesProvider.get(), analyticsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, typed as the Factory interface.
   */
  public static Factory<OnboardingContract.ITracker> create(
      OnboardingActivityModule module,
      Provider<Resources> resourcesProvider,
      Provider<IAnalytics> analyticsProvider) {
    return new OnboardingActivityModule_ProvideOnboardingTrackerFactory(
        module, resourcesProvider, analyticsProvider);
  }
}
