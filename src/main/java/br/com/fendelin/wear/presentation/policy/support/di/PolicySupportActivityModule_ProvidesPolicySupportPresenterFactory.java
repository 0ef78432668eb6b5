/*
 * Builds the policy support presenter by taking the policy support interactor, the auth interactor
 * and the main and IO schedulers from their providers. It hands them to the module's presenter
 * method, which adds the view the module holds. The factory keeps no presenter of its own: every
 * get() queries all four providers again and returns a new instance.
 */
package br.com.fendelin.wear.presentation.policy.support.di;

import br.com.fendelin.wear.domain.auth.AuthContract;
import br.com.fendelin.wear.domain.policy.support.PolicySupportContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class PolicySupportActivityModule_ProvidesPolicySupportPresenterFactory
    implements Factory<PolicySupportContract.IPresenter> {
  private final PolicySupportActivityModule module;

  private final Provider<PolicySupportContract.IInteractor> interactorProvider;

  private final Provider<AuthContract.IInteractor> authInteractorProvider;

  /**
   * Both scheduler providers share one type, so only the parameter order of the constructor and
   * create keeps the main and IO bindings apart.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  public PolicySupportActivityModule_ProvidesPolicySupportPresenterFactory(
      PolicySupportActivityModule module,
      Provider<PolicySupportContract.IInteractor> interactorProvider,
      Provider<AuthContract.IInteractor> authInteractorProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider is stored and
    // fails on the first get().
    assert module != null;
    this.module = module;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
    assert authInteractorProvider != null;
    this.authInteractorProvider = authInteractorProvider;
    assert mainSchedulerProvider != null;
    this.mainSchedulerProvider = mainSchedulerProvider;
    assert ioSchedulerProvider != null;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  @Override
  public PolicySupportContract.IPresenter get() {
    // Providers are queried left to right in argument order; a null from the module throws
    // NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.providesPolicySupportPresenter(
            interactorProvider.get(),
            authInteractorProvider.get(),
            mainSchedulerProvider.get(),
            ioSchedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PolicySupportContract.IPresenter> create(
      PolicySupportActivityModule module,
      Provider<PolicySupportContract.IInteractor> interactorProvider,
      Provider<AuthContract.IInteractor> authInteractorProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    return new PolicySupportActivityModule_ProvidesPolicySupportPresenterFactory(
        module,
        interactorProvider,
        authInteractorProvider,
        mainSchedulerProvider,
        ioSchedulerProvider);
  }
}
