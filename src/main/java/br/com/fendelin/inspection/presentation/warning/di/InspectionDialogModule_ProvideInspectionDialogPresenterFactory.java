/*
 * Builds a new InspectionDialogPresenter on each get, pairing the view stored in the module with a
 * tracker taken from the provider. The constructor and create only store their arguments, so
 * nothing is built until get is called.
 */
package br.com.fendelin.inspection.presentation.warning.di;

import br.com.fendelin.inspection.domain.warning.InspectionDialogContract;
import br.com.fendelin.inspection.presentation.warning.InspectionDialogPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InspectionDialogModule_ProvideInspectionDialogPresenterFactory implements Factory<InspectionDialogContract.IPresenter> {
  private final InspectionDialogModule module;
  private final Provider<InspectionDialogContract.ITracker> trackerProvider;

  public InspectionDialogModule_ProvideInspectionDialogPresenterFactory(InspectionDialogModule module, Provider<InspectionDialogContract.ITracker> trackerProvider) {  
    assert module != null;
    this.module = module;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public final InspectionDialogContract.IPresenter get() {  
    // The null check cannot fail on a freshly constructed object; it keeps the non-null contract
    // of the binding.
    return Preconditions.checkNotNull(
        new InspectionDialogPresenter(module.view, trackerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InspectionDialogContract.IPresenter> create(InspectionDialogModule module, Provider<InspectionDialogContract.ITracker> trackerProvider) {  
      return new InspectionDialogModule_ProvideInspectionDialogPresenterFactory(module, trackerProvider);
  }
}
