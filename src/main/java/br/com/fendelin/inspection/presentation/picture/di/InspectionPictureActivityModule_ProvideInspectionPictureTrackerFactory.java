/*
 * Dagger factory for the picture tracker. It keeps providers for Resources and IAnalytics and, on
 * each get(), builds a tracker through the module's static method from one fresh value of each.
 */
package br.com.fendelin.inspection.presentation.picture.di;

import android.content.res.Resources;

import br.com.fendelin.inspection.domain.picture.InspectionPictureContract;
import br.com.fendelin.shared.domain.tracking.IAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InspectionPictureActivityModule_ProvideInspectionPictureTrackerFactory
    implements Factory<InspectionPictureContract.ITracker> {
  private final InspectionPictureActivityModule module;

  private final Provider<Resources> resourcesProvider;

  private final Provider<IAnalytics> analyticsProvider;

  public InspectionPictureActivityModule_ProvideInspectionPictureTrackerFactory(
      InspectionPictureActivityModule module,
      Provider<Resources> resourcesProvider,
      Provider<IAnalytics> analyticsProvider) {
    assert module != null;
    this.module = module;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public InspectionPictureContract.ITracker get() {
    // Both providers are read on every call, then the static method is called with them. A null
    // tracker throws NullPointerException with this message instead of passing null on.
    return Preconditions.checkNotNull(
        InspectionPictureActivityModule.provideInspectionPictureTracker(
            resourcesProvider.get(), analyticsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InspectionPictureContract.ITracker> create(
      InspectionPictureActivityModule module,
      Provider<Resources> resourcesProvider,
      Provider<IAnalytics> analyticsProvider) {
    return new InspectionPictureActivityModule_ProvideInspectionPictureTrackerFactory(
        module, resourcesProvider, analyticsProvider);
  }
}
