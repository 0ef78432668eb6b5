/*
 * Supplies the policy support interactor by getting the wear policy interactor from its provider
 * and passing it to the module's interactor method for wrapping. No instance is kept, so every
 * get() builds a new wrapper.
 */
package br.com.fendelin.wear.presentation.policy.support.di;

import br.com.fendelin.wear.domain.policy.WearPolicyContract;
import br.com.fendelin.wear.domain.policy.support.PolicySupportContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PolicySupportActivityModule_ProvidesPolicySupportInteractorFactory
    implements Factory<PolicySupportContract.IInteractor> {
  private final PolicySupportActivityModule module;

  private final Provider<WearPolicyContract.IInteractor> wearPolicyInteractorProvider;

  public PolicySupportActivityModule_ProvidesPolicySupportInteractorFactory(
      PolicySupportActivityModule module,
      Provider<WearPolicyContract.IInteractor> wearPolicyInteractorProvider) {
    // These checks run only when assertions are enabled; otherwise a null argument is stored and
    // fails later on get().
    assert module != null;
    this.module = module;
    assert wearPolicyInteractorProvider != null;
    this.wearPolicyInteractorProvider = wearPolicyInteractorProvider;
  }

  @Override
  public PolicySupportContract.IInteractor get() {
    // A null from the module method throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providesPolicySupportInteractor(wearPolicyInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PolicySupportContract.IInteractor> create(
      PolicySupportActivityModule module,
      Provider<WearPolicyContract.IInteractor> wearPolicyInteractorProvider) {
    return new PolicySupportActivityModule_ProvidesPolicySupportInteractorFactory(
        module, wearPolicyInteractorProvider);
  }
}
