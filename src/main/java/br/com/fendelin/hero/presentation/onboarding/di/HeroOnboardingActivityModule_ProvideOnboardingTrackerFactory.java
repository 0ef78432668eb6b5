/*
 * Dagger factory for the onboarding tracker: get() reads Resources and the analytics service from
 * their providers and passes them to provideOnboardingTracker on the stored module. Nothing is
 * cached here, so each call yields a new tracker.
 */
package br.com.fendelin.hero.presentation.onboarding.di;

import android.content.res.Resources;

import br.com.fendelin.hero.domain.onboarding.HeroOnboardingContract;
import br.com.fendelin.shared.domain.tracking.IAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HeroOnboardingActivityModule_ProvideOnboardingTrackerFactory
        implements Factory<HeroOnboardingContract.ITracker> {
  private final HeroOnboardingActivityModule module;

  private final Provider<Resources> resourcesProvider;

  private final Provider<IAnalytics> analyticsProvider;

  public HeroOnboardingActivityModule_ProvideOnboardingTrackerFactory(
      HeroOnboardingActivityModule module,
      Provider<Resources> resourcesProvider,
      Provider<IAnalytics> analyticsProvider) {
    // These asserts run only with assertions enabled.
    assert module != null;
    this.module = module;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public HeroOnboardingContract.ITracker get() {
    // Throws a NullPointerException with the message below if the module method returns null, so
    // consumers never receive a null tracker.
    return Preconditions.checkNotNull(
        module.provideOnboardingTracker(resourcesProvider.get(), analyticsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HeroOnboardingContract.ITracker> create(
      HeroOnboardingActivityModule module,
      Provider<Resources> resourcesProvider,
      Provider<IAnalytics> analyticsProvider) {
    return new HeroOnboardingActivityModule_ProvideOnboardingTrackerFactory(
        module, resourcesProvider, analyticsProvider);
  }
}
