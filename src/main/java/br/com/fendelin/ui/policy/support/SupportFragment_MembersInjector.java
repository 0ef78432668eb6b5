/*
 * Dagger members injector for SupportFragment. It fills the presenter field from a provider,
 * either through an instance made with create or through the static injectPresenter.
 */
package br.com.fendelin.ui.policy.support;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupportFragment_MembersInjector implements MembersInjector<SupportFragment> {
  private final Provider<SupportFragmentContract.IPresenter> presenterProvider;

  public SupportFragment_MembersInjector(
      Provider<SupportFragmentContract.IPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SupportFragment instance) {
    // A null target fails with NullPointerException instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every injection, so whether the fragment gets a shared or a fresh
    // presenter depends on the provider's scope.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<SupportFragment> create(
      Provider<SupportFragmentContract.IPresenter> presenterProvider) {
    return new SupportFragment_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(
      SupportFragment instance, Provider<SupportFragmentContract.IPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
