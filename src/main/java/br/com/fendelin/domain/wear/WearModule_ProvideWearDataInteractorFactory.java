/*
 * Dagger factory for the wear interactor. It keeps one provider per argument of
 * WearModule.provideWearDataInteractor. On each get it pulls a value from all five providers and
 * calls the module, rejecting a null result. The providers are asked in parameter order:
 * repository, auth interactor, policy repository, images repository, then scheduler.
 */
package br.com.fendelin.domain.wear;

import br.com.fendelin.data.repository.policy.PolicyRepository;
import br.com.fendelin.domain.auth.AuthInteractor;
import br.com.fendelin.domain.wear.data.repository.interfaces.WearRepository;
import br.com.fendelin.domain.wear.domain.WearContract;
import br.com.fendelin.repository.interfaces.ImagesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class WearModule_ProvideWearDataInteractorFactory implements Factory<WearContract.IInteractor> {
  private final WearModule module;

  private final Provider<WearRepository> repositoryProvider;

  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<PolicyRepository> policyRepositoryProvider;

  private final Provider<ImagesRepository> imagesRepositoryProvider;

  private final Provider<Scheduler> schedulerProvider;

  public WearModule_ProvideWearDataInteractorFactory(
      WearModule module,
      Provider<WearRepository> repositoryProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<PolicyRepository> policyRepositoryProvider,
      Provider<ImagesRepository> imagesRepositoryProvider,
      Provider<Scheduler> schedulerProvider) {
    // These asserts check only when JVM assertions are on. Otherwise a null provider is stored and
    // fails later, at get.
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert authInteractorProvider != null;
    this.authInteractorProvider = authInteractorProvider;
    assert policyRepositoryProvider != null;
    this.policyRepositoryProvider = policyRepositoryProvider;
    assert imagesRepositoryProvider != null;
    this.imagesRepositoryProvider = imagesRepositoryProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public final WearContract.IInteractor get() {
    // Each get pulls fresh values and the module builds a new WearDataInteractor. The result is
    // one shared object only if an outer wrapper caches it.
    return Preconditions.checkNotNull(
        module.provideWearDataInteractor(repositoryProvider.get(), authInteractorProvider.get(), policyRepositoryProvider.get(), imagesRepositoryProvider.get(), schedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the constructor, taking the same arguments in the same order.
   */
  public static Factory<WearContract.IInteractor> create(
      WearModule module,
      Provider<WearRepository> repositoryProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<PolicyRepository> policyRepositoryProvider,
      Provider<ImagesRepository> imagesRepositoryProvider,
      Provider<Scheduler> schedulerProvider) {
    return new WearModule_ProvideWearDataInteractorFactory(module, repositoryProvider, authInteractorProvider, policyRepositoryProvider, imagesRepositoryProvider, schedulerProvider);
  }
}
