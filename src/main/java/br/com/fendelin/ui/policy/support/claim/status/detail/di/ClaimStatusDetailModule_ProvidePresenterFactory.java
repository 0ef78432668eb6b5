/*
 * Builds the claim status view model for dependency injection. Each get call pulls an interactor
 * and two schedulers from their providers and creates a new ClaimStatusVM with the view and claim
 * status held by the module. create is a static shortcut for the constructor.
 */
package br.com.fendelin.ui.policy.support.claim.status.detail.di;

import br.com.fendelin.domain.policy.support.claim.status.detail.ClaimStatusDetailContract;
import br.com.fendelin.ui.policy.support.claim.status.detail.viewmodel.ClaimStatusVM;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ClaimStatusDetailModule_ProvidePresenterFactory implements Factory<ClaimStatusDetailContract.ModelView> {
  private final ClaimStatusDetailModule module;

  private final Provider<ClaimStatusDetailContract.IInteractor> interactorProvider;

  private final Provider<Scheduler> observeSchedulerProvider;

  private final Provider<Scheduler> subscribeSchedulerProvider;

  public ClaimStatusDetailModule_ProvidePresenterFactory(
      ClaimStatusDetailModule module,
      Provider<ClaimStatusDetailContract.IInteractor> interactorProvider,
      Provider<Scheduler> observeSchedulerProvider,
      Provider<Scheduler> subscribeSchedulerProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise null arguments are
    // stored as they are.
    assert module != null;
    this.module = module;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
    assert observeSchedulerProvider != null;
    this.observeSchedulerProvider = observeSchedulerProvider;
    assert subscribeSchedulerProvider != null;
    this.subscribeSchedulerProvider = subscribeSchedulerProvider;
  }

  @Override
  public ClaimStatusDetailContract.ModelView get() {
    // The providers are asked on every call, so any scoping comes from them and not from this
    // factory.
    ClaimStatusDetailContract.IInteractor interactor = interactorProvider.get();
    // The first scheduler is used for observeOn and the second for subscribeOn inside
    // ClaimStatusVM.
    Scheduler observeScheduler = observeSchedulerProvider.get();
    Scheduler subscribeScheduler = subscribeSchedulerProvider.get();
    // checkNotNull throws with the given message if the value is null, and otherwise returns it
    // unchanged.
    return Preconditions.checkNotNull(
        new ClaimStatusVM(module.view, interactor, module.claimStatus, observeScheduler, subscribeScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ClaimStatusDetailContract.ModelView> create(
      ClaimStatusDetailModule module,
      Provider<ClaimStatusDetailContract.IInteractor> interactorProvider,
      Provider<Scheduler> observeSchedulerProvider,
      Provider<Scheduler> subscribeSchedulerProvider) {
    return new ClaimStatusDetailModule_ProvidePresenterFactory(module, interactorProvider, observeSchedulerProvider, subscribeSchedulerProvider);
  }
}
