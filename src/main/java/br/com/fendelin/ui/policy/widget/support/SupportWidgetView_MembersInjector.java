/*
 * Dagger members injector for SupportWidgetView. It writes the view's package-private presenter
 * field directly, so it must stay in the view's package, and it takes the presenter from the
 * stored provider.
 */
package br.com.fendelin.ui.policy.widget.support;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the presenter field and calls get() once for each injection.
 */
public final class SupportWidgetView_MembersInjector implements MembersInjector<SupportWidgetView> {
  private final Provider<SupportWidgetContract.IPresenter> presenterProvider;

  public SupportWidgetView_MembersInjector(
      Provider<SupportWidgetContract.IPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SupportWidgetView> create(
      Provider<SupportWidgetContract.IPresenter> presenterProvider) {
    return new SupportWidgetView_MembersInjector(presenterProvider);
  }

  @Override
  public final void injectMembers(SupportWidgetView instance) {
    // A null view fails here with its own message, before the field write below could throw.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Overwrites any presenter already set, so injecting twice replaces it with whatever the
    // provider returns then.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Same assignment as injectMembers, but with no null check on the instance.
   */
  public static void injectPresenter(
      SupportWidgetView instance, Provider<SupportWidgetContract.IPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
