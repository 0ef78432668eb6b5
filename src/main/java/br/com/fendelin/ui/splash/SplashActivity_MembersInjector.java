/*
 * Dagger members injector that sets SplashActivity's package-private presenter field to a value
 * taken from its presenter provider.
 */
package br.com.fendelin.ui.splash;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SplashContract.IPresenter> presenterProvider;

  public SplashActivity_MembersInjector(Provider<SplashContract.IPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<SplashContract.IPresenter> presenterProvider) {
    return new SplashActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // A null target fails at once with NullPointerException and an explicit message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static single-field variant. It has no null check, so a null instance fails at the assignment.
   */
  public static void injectPresenter(
      SplashActivity instance, Provider<SplashContract.IPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
