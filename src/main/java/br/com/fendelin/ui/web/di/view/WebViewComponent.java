/*
 * Activity-scoped Dagger subcomponent that fills WebViewActivity's injected members from
 * WebViewModule's bindings.
 */
package br.com.fendelin.ui.web.di.view;

import br.com.fendelin.shared.di.ActivityScope;
import br.com.fendelin.ui.web.WebViewActivity;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = WebViewModule.class)
public interface WebViewComponent {

    WebViewActivity inject(WebViewActivity activity);

}
