/*
 * Supplies the web view presenter by calling provideWebViewPresenter on the held module, with a
 * UrlInfo taken from its provider on every get.
 */
package br.com.fendelin.ui.web.di.view;

import br.com.fendelin.ui.web.WebViewContract;
import br.com.fendelin.util.UrlInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebViewModule_ProvideWebViewPresenterFactory
    implements Factory<WebViewContract.IPresenter> {
  private final WebViewModule module;

  private final Provider<UrlInfo> urlInfoProvider;

  public WebViewModule_ProvideWebViewPresenterFactory(
      WebViewModule module, Provider<UrlInfo> urlInfoProvider) {
    // These checks run only with JVM assertions enabled.
    assert module != null;
    this.module = module;
    assert urlInfoProvider != null;
    this.urlInfoProvider = urlInfoProvider;
  }

  @Override
  public WebViewContract.IPresenter get() {
    // The module instance is required here because the provider method reads its view. A null
    // result throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideWebViewPresenter(urlInfoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WebViewContract.IPresenter> create(
      WebViewModule module, Provider<UrlInfo> urlInfoProvider) {
    return new WebViewModule_ProvideWebViewPresenterFactory(module, urlInfoProvider);
  }
}
