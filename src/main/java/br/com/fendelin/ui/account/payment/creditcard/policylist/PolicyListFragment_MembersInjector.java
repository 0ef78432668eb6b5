/*
 * Sets PolicyListFragment's presenter field from a Provider, using the result of a fresh get() on
 * each injection.
 */
package br.com.fendelin.ui.account.payment.creditcard.policylist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PolicyListFragment_MembersInjector
    implements MembersInjector<PolicyListFragment> {
  private final Provider<PolicyListContract.IPresenter> presenterProvider;

  public PolicyListFragment_MembersInjector(
      Provider<PolicyListContract.IPresenter> presenterProvider) {
    // The assert only runs when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PolicyListFragment> create(
      Provider<PolicyListContract.IPresenter> presenterProvider) {
    return new PolicyListFragment_MembersInjector(presenterProvider);
  }

  /**
   * Rejects a null fragment with NullPointerException, then assigns the provider's current
   * presenter.
   */
  @Override
  public final void injectMembers(PolicyListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form of the same assignment for one fragment and a given provider, without the null
   * check.
   */
  public static void injectPresenter(
      PolicyListFragment instance, Provider<PolicyListContract.IPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
