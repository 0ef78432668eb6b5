/*
 * Dagger factory for the picture presenter. It builds the presenter itself from the module's
 * stored view plus one interactor and one tracker taken from their providers. The view must be set
 * on the module before get() runs, or the presenter receives null.
 */
package br.com.fendelin.inspection.presentation.picture.di;

import br.com.fendelin.inspection.domain.picture.InspectionPictureContract;
import br.com.fendelin.inspection.presentation.InspectionPicturePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InspectionPictureActivityModule_ProvideInspectionPresenterFactory
    implements Factory<InspectionPictureContract.IPresenter> {
  private final InspectionPictureActivityModule module;

  private final Provider<InspectionPictureContract.IInteractor> interactorProvider;

  private final Provider<InspectionPictureContract.ITracker> trackerProvider;

  public InspectionPictureActivityModule_ProvideInspectionPresenterFactory(
      InspectionPictureActivityModule module,
      Provider<InspectionPictureContract.IInteractor> interactorProvider,
      Provider<InspectionPictureContract.ITracker> trackerProvider) {
    assert module != null;
    this.module = module;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public InspectionPictureContract.IPresenter get() {
      // Calls the presenter constructor directly, with no module method between. Each call yields
      // a new presenter, and any interactor or tracker sharing depends on what the providers
      // return.
      return Preconditions.checkNotNull(
              new InspectionPicturePresenter(module.view, interactorProvider.get(), trackerProvider.get()),
              "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InspectionPictureContract.IPresenter> create(
      InspectionPictureActivityModule module,
      Provider<InspectionPictureContract.IInteractor> interactorProvider,
      Provider<InspectionPictureContract.ITracker> trackerProvider) {
    return new InspectionPictureActivityModule_ProvideInspectionPresenterFactory(
        module, interactorProvider, trackerProvider);
  }
}
