/*
 * Builds the inspection status interactor on demand. It pulls an InspectionStatusRepository from
 * its provider and hands it to the module's static provider method. create() and the constructor
 * hold the module and the repository provider, and get() does the work.
 */
package br.com.fendelin.inspection.presentation.widget.status.di;

import br.com.fendelin.inspection.data.repository.interfaces.InspectionStatusRepository;
import br.com.fendelin.inspection.domain.status.InspectionStatusContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InspectionStatusViewModule_ProvideInspectionStatusInteractorFactory implements Factory<InspectionStatusContract.IInteractor> {
  /**
   * get() calls a static method, so this reference is only held, never read.
   */
  private final InspectionStatusViewModule module;
  private final Provider<InspectionStatusRepository> repositoryProvider;

  public InspectionStatusViewModule_ProvideInspectionStatusInteractorFactory(
      InspectionStatusViewModule module, Provider<InspectionStatusRepository> repositoryProvider) {
    // These checks run only when the JVM has assertions enabled; otherwise a null provider fails
    // later, inside get().
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Each call asks the repository provider for an instance and wraps it in a new interactor.
   * Preconditions.checkNotNull throws a NullPointerException carrying the message below if the
   * result is null.
   */
  @Override
  public InspectionStatusContract.IInteractor get() {
    return Preconditions.checkNotNull(
        InspectionStatusViewModule.provideInspectionStatusInteractor(repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InspectionStatusContract.IInteractor> create(
      InspectionStatusViewModule module, Provider<InspectionStatusRepository> repositoryProvider) {
    return new InspectionStatusViewModule_ProvideInspectionStatusInteractorFactory(
        module, repositoryProvider);
  }
}
