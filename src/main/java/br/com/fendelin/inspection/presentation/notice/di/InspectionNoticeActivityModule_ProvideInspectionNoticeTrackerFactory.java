/*
 * Supplies the notice screen's tracker, which the module builds from Android Resources and an
 * IAnalytics instance. Each get obtains both inputs from their providers, resources first, and
 * hands them to module.provideInspectionNoticeTracker. The returned tracker type is the same type
 * the presenter factory in this package takes as its input.
 */
package br.com.fendelin.inspection.presentation.notice.di;

import android.content.res.Resources;

import br.com.fendelin.inspection.domain.notice.InspectionNoticeContract;
import br.com.fendelin.shared.domain.tracking.IAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InspectionNoticeActivityModule_ProvideInspectionNoticeTrackerFactory implements Factory<InspectionNoticeContract.ITracker> {
  private final InspectionNoticeActivityModule module;
  private final Provider<Resources> resourcesProvider;
  private final Provider<IAnalytics> analyticsProvider;

  /**
   * The module and both providers must be non-null, but the asserts check this only when
   * assertions are enabled.
   */
  public InspectionNoticeActivityModule_ProvideInspectionNoticeTrackerFactory(InspectionNoticeActivityModule module, Provider<Resources> resourcesProvider, Provider<IAnalytics> analyticsProvider) {
    assert module != null;
    this.module = module;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public final InspectionNoticeContract.ITracker get() {
    // A null tracker from the module raises a NullPointerException with this message instead of
    // reaching the caller.
    return Preconditions.checkNotNull(module.provideInspectionNoticeTracker(resourcesProvider.get(), analyticsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InspectionNoticeContract.ITracker> create(InspectionNoticeActivityModule module, Provider<Resources> resourcesProvider, Provider<IAnalytics> analyticsProvider) {
    return new InspectionNoticeActivityModule_ProvideInspectionNoticeTrackerFactory(module, resourcesProvider, analyticsProvider);
  }
}
