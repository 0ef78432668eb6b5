/*
 * Sets the presenter field of a ClaimStatusArea from a provider; because the field is
 * package-private, only a class in this package can assign it directly.
 */
package br.com.fendelin.ui.policy.support.claim.status.widget;

import br.com.fendelin.ui.policy.support.claim.status.ClaimStatusContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClaimStatusArea_MembersInjector implements MembersInjector<ClaimStatusArea> {
  private final Provider<ClaimStatusContract.IPresenter> presenterProvider;

  public ClaimStatusArea_MembersInjector(
      Provider<ClaimStatusContract.IPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ClaimStatusArea> create(
      Provider<ClaimStatusContract.IPresenter> presenterProvider) {
    return new ClaimStatusArea_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ClaimStatusArea instance) {
    // A null target fails at once with a NullPointerException rather than being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form without the null check, so a null instance throws on the field write.
   */
  public static void injectPresenter(
      ClaimStatusArea instance, Provider<ClaimStatusContract.IPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
