/*
 * Provides the web view presenter, built from the view passed to the constructor and an injected
 * UrlInfo.
 */
package br.com.fendelin.ui.web.di.view;

import br.com.fendelin.shared.di.ActivityScope;
import br.com.fendelin.ui.web.WebViewContract;
import br.com.fendelin.ui.web.WebViewPresenter;
import br.com.fendelin.util.UrlInfo;

import dagger.Module;
import dagger.Provides;

@Module
public class WebViewModule {

    private final WebViewContract.IView view;

    public WebViewModule(WebViewContract.IView view) {
        this.view = view;
    }

    /**
     * This method is an instance method because it reads the view field. ActivityScope keeps one
     * presenter per component.
     */
    @Provides
    @ActivityScope
    WebViewContract.IPresenter provideWebViewPresenter(UrlInfo urlInfo) {
        return new WebViewPresenter(view, urlInfo);
    }

}
