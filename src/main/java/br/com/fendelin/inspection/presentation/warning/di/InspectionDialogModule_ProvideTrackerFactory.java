/*
 * Supplies the inspection-dialog tracker by fetching Resources and IAnalytics from their providers
 * and handing them to InspectionDialogModule.provideTracker. The constructor and create only store
 * the module and the providers, so nothing is fetched until get is called. Each get then builds a
 * fresh InspectionDialogTracker.
 */
package br.com.fendelin.inspection.presentation.warning.di;

import android.content.res.Resources;

import br.com.fendelin.inspection.domain.warning.InspectionDialogContract;
import br.com.fendelin.shared.domain.tracking.IAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InspectionDialogModule_ProvideTrackerFactory implements Factory<InspectionDialogContract.ITracker> {
  private final InspectionDialogModule module;
  private final Provider<Resources> resourcesProvider;
  private final Provider<IAnalytics> analyticsProvider;

  public InspectionDialogModule_ProvideTrackerFactory(InspectionDialogModule module, Provider<Resources> resourcesProvider, Provider<IAnalytics> analyticsProvider) {  
    assert module != null;
    this.module = module;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public final InspectionDialogContract.ITracker get() {  
    // Both providers are queried on every call, resources first and then analytics; the null check
    // keeps the non-null contract of the provides method.
    return Preconditions.checkNotNull(
        InspectionDialogModule.provideTracker(resourcesProvider.get(), analyticsProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InspectionDialogContract.ITracker> create(InspectionDialogModule module, Provider<Resources> resourcesProvider, Provider<IAnalytics> analyticsProvider) {  
      return new InspectionDialogModule_ProvideTrackerFactory(module, resourcesProvider, analyticsProvider);
  }
}
