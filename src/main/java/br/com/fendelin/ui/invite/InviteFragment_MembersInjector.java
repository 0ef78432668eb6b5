/*
 * Fills the two injected fields of InviteFragment from providers. injectMembers rejects a null
 * fragment with a NullPointerException and then sets appShare before presenter, calling get on
 * each provider once per injection. The static helpers set a single field each.
 */
package br.com.fendelin.ui.invite;

import br.com.fendelin.domain.invite.InviteContract;
import br.com.fendelin.ui.util.AppShare;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteFragment_MembersInjector implements MembersInjector<InviteFragment> {
  private final Provider<AppShare> appShareProvider;

  private final Provider<InviteContract.IPresenter> presenterProvider;

  /**
   * The asserts check the providers only when assertions are enabled at runtime.
   */
  public InviteFragment_MembersInjector(
      Provider<AppShare> appShareProvider, Provider<InviteContract.IPresenter> presenterProvider) {
    assert appShareProvider != null;
    this.appShareProvider = appShareProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InviteFragment> create(
      Provider<AppShare> appShareProvider, Provider<InviteContract.IPresenter> presenterProvider) {
    return new InviteFragment_MembersInjector(appShareProvider, presenterProvider);
  }

  @Override
  public final void injectMembers(InviteFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.appShare = appShareProvider.get();
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets one field without a null check on the instance, so a null fragment fails on the field
   * access.
   */
  public static void injectAppShare(
      InviteFragment instance, Provider<AppShare> appShareProvider) {
    instance.appShare = appShareProvider.get();
  }

  public static void injectPresenter(
      InviteFragment instance, Provider<InviteContract.IPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
