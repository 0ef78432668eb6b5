/*
 * Builds the onboarding tracker by passing one Resources value and one IAnalytics value, each
 * pulled from its own provider, to the module's static provide method. checkNotNull rejects a null
 * result, using the message about non-@Nullable @Provides methods. The static create method builds
 * the factory from the module and both providers.
 */
package br.com.fendelin.inspection.presentation.onboard.di;

import android.content.res.Resources;

import br.com.fendelin.inspection.domain.onboard.InspectionOnboardContract;
import br.com.fendelin.shared.domain.tracking.IAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InspectionOnboardActivityModule_ProvideInspectionOnboardTrackerFactory
    implements Factory<InspectionOnboardContract.ITracker> {
  private final InspectionOnboardActivityModule module;

  /**
   * Source of the Resources passed to the tracker on each get.
   */
  private final Provider<Resources> resourcesProvider;

  /**
   * Source of the analytics instance passed to the tracker on each get.
   */
  private final Provider<IAnalytics> analyticsProvider;

  public InspectionOnboardActivityModule_ProvideInspectionOnboardTrackerFactory(
      InspectionOnboardActivityModule module,
      Provider<Resources> resourcesProvider,
      Provider<IAnalytics> analyticsProvider) {
    // The asserts only run when assertions are enabled.
    assert module != null;
    this.module = module;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public final InspectionOnboardContract.ITracker get() {
    // Both providers are called on every get, so each call yields a new tracker built from
    // whatever they return at that moment.
    return Preconditions.checkNotNull(
        InspectionOnboardActivityModule.provideInspectionOnboardTracker(resourcesProvider.get(),
            analyticsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InspectionOnboardContract.ITracker> create(
      InspectionOnboardActivityModule module,
      Provider<Resources> resourcesProvider,
      Provider<IAnalytics> analyticsProvider) {
    return new InspectionOnboardActivityModule_ProvideInspectionOnboardTrackerFactory(
        module, resourcesProvider, analyticsProvider);
  }
}
