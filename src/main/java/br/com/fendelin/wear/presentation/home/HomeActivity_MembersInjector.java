/*
 * Sets HomeActivity's package-visible presenter field from a provider, taking a fresh get() on
 * every injection.
 */
package br.com.fendelin.wear.presentation.home;

import br.com.fendelin.wear.domain.home.HomeContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<HomeContract.IPresenter> presenterProvider;

  public HomeActivity_MembersInjector(Provider<HomeContract.IPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<HomeContract.IPresenter> presenterProvider) {
    return new HomeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public final void injectMembers(HomeActivity instance) {
    // Rejects a null target with a NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static variant for callers that already hold a provider; unlike injectMembers it does not
   * check instance, so a null one fails on the assignment.
   */
  public static void injectPresenter(
      HomeActivity instance, Provider<HomeContract.IPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
