/*
 * Dagger members injector that sets the presenter field of ClaimDescriptionActivity, and so of its
 * generated subclass, from a provider. It works either through an instance made with create or
 * through the static injectPresenter for a given activity.
 */
package br.com.fendelin.ui.policy.support.claim.description;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClaimDescriptionActivity_MembersInjector implements MembersInjector<ClaimDescriptionActivity> {
  private final Provider<ClaimDescriptionContract.IPresenter> presenterProvider;

  public ClaimDescriptionActivity_MembersInjector(
      Provider<ClaimDescriptionContract.IPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ClaimDescriptionActivity instance) {
    // A null target throws NullPointerException instead of being ignored.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every injection, so how long a presenter lives follows the
    // provider's scope, not this class.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<ClaimDescriptionActivity> create(
      Provider<ClaimDescriptionContract.IPresenter> presenterProvider) {
    return new ClaimDescriptionActivity_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(
      ClaimDescriptionActivity instance,
      Provider<ClaimDescriptionContract.IPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
