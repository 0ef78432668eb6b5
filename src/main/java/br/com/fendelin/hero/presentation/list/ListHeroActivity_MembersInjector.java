/*
 * Supplies ListHeroActivity with its presenter by copying a value from the given Provider into the
 * activity's presenter field. injectMembers rejects a null activity with a NullPointerException,
 * while the static injectPresenter does the same assignment without that check.
 */
package br.com.fendelin.hero.presentation.list;

import br.com.fendelin.hero.domain.list.ListHeroContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListHeroActivity_MembersInjector implements MembersInjector<ListHeroActivity> {
  private final Provider<ListHeroContract.IPresenter> presenterProvider;

  public ListHeroActivity_MembersInjector(Provider<ListHeroContract.IPresenter> presenterProvider) {
    // This check runs only when the JVM has assertions enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ListHeroActivity> create(
      Provider<ListHeroContract.IPresenter> presenterProvider) {
    return new ListHeroActivity_MembersInjector(presenterProvider);
  }

  @Override
  public final void injectMembers(ListHeroActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether activities share a presenter depends on the
    // Provider.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      ListHeroActivity instance, Provider<ListHeroContract.IPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
