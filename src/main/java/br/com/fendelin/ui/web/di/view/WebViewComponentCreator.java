/*
 * Creates a WebViewComponent from a WebViewModule holding the view.
 */
package br.com.fendelin.ui.web.di.view;

public interface WebViewComponentCreator {

    WebViewComponent plus(WebViewModule module);

}
