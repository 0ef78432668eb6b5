/*
 * Dagger members injector that fills WearDataApplication's context and presenter fields from two
 * providers. injectMembers sets both fields, context first, while the static helpers set one field
 * each. It writes the package-private fields directly, so it has to live in the same package.
 */
package br.com.fendelin.domain.wear;

import android.content.Context;

import br.com.fendelin.domain.wear.domain.WearContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WearDataApplication_MembersInjector implements MembersInjector<WearDataApplication> {
  private final Provider<Context> contextProvider;

  private final Provider<WearContract.IPresenter> presenterProvider;

  public WearDataApplication_MembersInjector(
      Provider<Context> contextProvider, Provider<WearContract.IPresenter> presenterProvider) {
    // These null checks are asserts, so they run only when JVM assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WearDataApplication> create(
      Provider<Context> contextProvider, Provider<WearContract.IPresenter> presenterProvider) {
    return new WearDataApplication_MembersInjector(contextProvider, presenterProvider);
  }

  @Override
  public final void injectMembers(WearDataApplication instance) {
    // A null target fails fast, before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
    instance.presenter = presenterProvider.get();
  }

  /**
   * Unlike injectMembers, these static setters do no null check on the instance.
   */
  public static void injectContext(WearDataApplication instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  public static void injectPresenter(
      WearDataApplication instance, Provider<WearContract.IPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
