/*
 * Produces the upload tracker by fetching Android Resources and the analytics service from their
 * providers and handing both to the module's tracker method. Each get() resolves both providers
 * anew and constructs a new tracker, since only the module and the two providers are stored.
 */
package br.com.fendelin.inspection.presentation.upload.di;

import android.content.res.Resources;

import br.com.fendelin.inspection.domain.questionnaire.InspectionUploadContract;
import br.com.fendelin.shared.domain.tracking.IAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InspectionUploadActivityModule_ProvideInspectionUploadTrackerFactory implements Factory<InspectionUploadContract.ITracker> {
  private final InspectionUploadActivityModule module;

  private final Provider<Resources> resourcesProvider;

  private final Provider<IAnalytics> analyticsProvider;

  public InspectionUploadActivityModule_ProvideInspectionUploadTrackerFactory(
      InspectionUploadActivityModule module, 
      Provider<Resources> resourcesProvider, 
      Provider<IAnalytics> analyticsProvider) {
    // Checked only when assertions are enabled; a null here otherwise surfaces as a
    // NullPointerException in get().
    assert module != null;
    this.module = module;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public InspectionUploadContract.ITracker get() {
    // A null tracker from the module becomes a NullPointerException carrying this message, so the
    // failure appears at this point.
    return Preconditions.checkNotNull(
        module.provideInspectionUploadTracker(resourcesProvider.get(), analyticsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InspectionUploadContract.ITracker> create(
      InspectionUploadActivityModule module, 
      Provider<Resources> resourcesProvider, 
      Provider<IAnalytics> analyticsProvider) {
    return new InspectionUploadActivityModule_ProvideInspectionUploadTrackerFactory(module, resourcesProvider, analyticsProvider);
  }
}
