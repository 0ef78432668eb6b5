/*
 * Fills the two injected fields of SupportMenuFragment from providers. injectMembers sets both
 * fields, while the static injectUserSupport and injectPresenter each set one. Every call fetches
 * a value from its provider again, so injecting twice can produce different objects unless the
 * provider returns a shared one.
 */
package br.com.fendelin.ui.support;

import br.com.fendelin.domain.support.UserSupport;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupportMenuFragment_MembersInjector implements MembersInjector<SupportMenuFragment> {
  private final Provider<UserSupport> userSupportProvider;

  private final Provider<SupportMenuContract.IPresenter> presenterProvider;

  public SupportMenuFragment_MembersInjector(
      Provider<UserSupport> userSupportProvider,
      Provider<SupportMenuContract.IPresenter> presenterProvider) {
    assert userSupportProvider != null;
    this.userSupportProvider = userSupportProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SupportMenuFragment> create(
      Provider<UserSupport> userSupportProvider,
      Provider<SupportMenuContract.IPresenter> presenterProvider) {
    return new SupportMenuFragment_MembersInjector(userSupportProvider, presenterProvider);
  }

  @Override
  public final void injectMembers(SupportMenuFragment instance) {
    // A null target is rejected up front, before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // userSupport is assigned before presenter, so if the presenter provider throws, the fragment
    // keeps its new userSupport but no presenter.
    instance.userSupport = userSupportProvider.get();
    instance.presenter = presenterProvider.get();
  }

  /**
   * Unlike injectMembers, these static helpers have no null check, so a null instance fails on the
   * field write itself.
   */
  public static void injectUserSupport(
      SupportMenuFragment instance, Provider<UserSupport> userSupportProvider) {
    instance.userSupport = userSupportProvider.get();
  }

  public static void injectPresenter(
      SupportMenuFragment instance, Provider<SupportMenuContract.IPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
