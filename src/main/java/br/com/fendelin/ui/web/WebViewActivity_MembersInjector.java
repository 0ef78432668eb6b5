/*
 * Fills the web view activity's presenter field from a provider. injectMembers throws
 * NullPointerException for a null activity before assigning, while injectPresenter assigns
 * directly without that check.
 */
package br.com.fendelin.ui.web;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewActivity_MembersInjector implements MembersInjector<WebViewActivity> {
  private final Provider<WebViewContract.IPresenter> presenterProvider;

  public WebViewActivity_MembersInjector(Provider<WebViewContract.IPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(WebViewActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every injection, so whether the same instance is shared depends on
    // the provider's scope.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<WebViewActivity> create(Provider<WebViewContract.IPresenter> presenterProvider) {
    return new WebViewActivity_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(
      WebViewActivity instance, Provider<WebViewContract.IPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
