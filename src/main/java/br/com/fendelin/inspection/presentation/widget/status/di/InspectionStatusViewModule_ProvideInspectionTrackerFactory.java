/*
 * Builds the inspection status tracker from Resources and IAnalytics, each resolved from its
 * provider on every get(). The module is held, but the tracker comes from its static
 * provideInspectionTracker method. create() and the constructor only store the references.
 */
package br.com.fendelin.inspection.presentation.widget.status.di;

import android.content.res.Resources;

import br.com.fendelin.inspection.domain.status.InspectionStatusContract;
import br.com.fendelin.shared.domain.tracking.IAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InspectionStatusViewModule_ProvideInspectionTrackerFactory
    implements Factory<InspectionStatusContract.ITracker> {
  private final InspectionStatusViewModule module;
  /**
   * Resolved first in get(), before analyticsProvider.
   */
  private final Provider<Resources> resourcesProvider;
  private final Provider<IAnalytics> analyticsProvider;

  public InspectionStatusViewModule_ProvideInspectionTrackerFactory(
      InspectionStatusViewModule module,
      Provider<Resources> resourcesProvider,
      Provider<IAnalytics> analyticsProvider) {
    // Null checks here run only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Resolves Resources and then IAnalytics, and passes both to the static provider, which
   * constructs a new InspectionStatusTracker. Preconditions.checkNotNull turns a null result into
   * a NullPointerException with the message below.
   */
  @Override
  public InspectionStatusContract.ITracker get() {
    return Preconditions.checkNotNull(
        InspectionStatusViewModule.provideInspectionTracker(
            resourcesProvider.get(), analyticsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Argument order matches the constructor: module, resources, then analytics.
   */
  public static Factory<InspectionStatusContract.ITracker> create(
      InspectionStatusViewModule module,
      Provider<Resources> resourcesProvider,
      Provider<IAnalytics> analyticsProvider) {
    return new InspectionStatusViewModule_ProvideInspectionTrackerFactory(
        module, resourcesProvider, analyticsProvider);
  }
}
