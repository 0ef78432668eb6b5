/*
 * Dagger factory that builds the policy-list presenter. It combines the view stored in the module
 * with SessionData pulled from a provider. The presenter is created directly rather than through a
 * module method, and each get() call returns a new instance.
 */
package br.com.fendelin.ui.account.payment.creditcard.di.policylist;

import br.com.fendelin.shared.cache.SessionData;
import br.com.fendelin.ui.account.payment.creditcard.policylist.PolicyListContract;
import br.com.fendelin.ui.account.payment.creditcard.policylist.PolicyListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PolicyListFragmentModule_ProvidePolicyListPresenterFactory
    implements Factory<PolicyListContract.IPresenter> {
  private final PolicyListFragmentModule module;

  /**
   * SessionData is not bound by this module, so the enclosing component must provide it.
   */
  private final Provider<SessionData> sessionDataProvider;

  public PolicyListFragmentModule_ProvidePolicyListPresenterFactory(
      PolicyListFragmentModule module, Provider<SessionData> sessionDataProvider) {
    assert module != null;
    this.module = module;
    assert sessionDataProvider != null;
    this.sessionDataProvider = sessionDataProvider;
  }

  @Override
  public PolicyListContract.IPresenter get() {
    PolicyListFragmentModule module = this.module;
    SessionData sessionData = sessionDataProvider.get();
    // The presenter receives the same view object on every call, because the module keeps one
    // final reference for the subcomponent's lifetime.
    return Preconditions.checkNotNull(
        new PolicyListPresenter(module.view, sessionData),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static wiring entry point; it forwards to the constructor.
   */
  public static Factory<PolicyListContract.IPresenter> create(
      PolicyListFragmentModule module, Provider<SessionData> sessionDataProvider) {
    return new PolicyListFragmentModule_ProvidePolicyListPresenterFactory(
        module, sessionDataProvider);
  }
}
