/*
 * Dagger factory for the picture interactor. It holds the module and a repository provider, and on
 * each get() builds an interactor through the module's static provider method.
 */
package br.com.fendelin.inspection.presentation.picture.di;

import br.com.fendelin.inspection.data.repository.interfaces.OnlineInspectionRepository;
import br.com.fendelin.inspection.domain.picture.InspectionPictureContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InspectionPictureActivityModule_ProvideInspectionPictureInteractorFactory
    implements Factory<InspectionPictureContract.IInteractor> {
  private final InspectionPictureActivityModule module;

  private final Provider<OnlineInspectionRepository> repositoryProvider;

  public InspectionPictureActivityModule_ProvideInspectionPictureInteractorFactory(
      InspectionPictureActivityModule module,
      Provider<OnlineInspectionRepository> repositoryProvider) {
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InspectionPictureContract.IInteractor get() {
    // Pulls a repository from its provider on every call and passes it to the static method. A
    // null result throws NullPointerException with the given message, so the binding never yields
    // null.
    return Preconditions.checkNotNull(
        InspectionPictureActivityModule.provideInspectionPictureInteractor(repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InspectionPictureContract.IInteractor> create(
      InspectionPictureActivityModule module,
      Provider<OnlineInspectionRepository> repositoryProvider) {
    return new InspectionPictureActivityModule_ProvideInspectionPictureInteractorFactory(
        module, repositoryProvider);
  }
}
