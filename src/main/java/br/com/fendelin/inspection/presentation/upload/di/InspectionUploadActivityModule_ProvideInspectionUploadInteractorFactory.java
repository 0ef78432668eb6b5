/*
 * Adapts the module's interactor method to Dagger's Factory interface. Each get() pulls a
 * repository from its provider, passes it to the module and returns the result. Nothing is stored
 * beyond the module and the provider, so every get() builds a new interactor.
 */
package br.com.fendelin.inspection.presentation.upload.di;

import br.com.fendelin.inspection.data.repository.interfaces.OnlineInspectionRepository;
import br.com.fendelin.inspection.domain.questionnaire.InspectionUploadContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InspectionUploadActivityModule_ProvideInspectionUploadInteractorFactory implements Factory<InspectionUploadContract.IInteractor> {
  private final InspectionUploadActivityModule module;

  private final Provider<OnlineInspectionRepository> repositoryProvider;

  public InspectionUploadActivityModule_ProvideInspectionUploadInteractorFactory(
      InspectionUploadActivityModule module, Provider<OnlineInspectionRepository> repositoryProvider) {
    // These checks run only when assertions are enabled; otherwise a null argument shows up later
    // as a NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InspectionUploadContract.IInteractor get() {
    // If the module returns null, this throws NullPointerException with the message below instead
    // of handing null to the injection site.
    return Preconditions.checkNotNull(
        module.provideInspectionUploadInteractor(repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that does the same as calling the constructor.
   */
  public static Factory<InspectionUploadContract.IInteractor> create(
      InspectionUploadActivityModule module, Provider<OnlineInspectionRepository> repositoryProvider) {
    return new InspectionUploadActivityModule_ProvideInspectionUploadInteractorFactory(module, repositoryProvider);
  }
}
