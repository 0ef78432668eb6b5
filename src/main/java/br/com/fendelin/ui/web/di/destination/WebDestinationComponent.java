/*
 * Activity-scoped Dagger subcomponent that fills a WebDestinationChooserFragment's injected
 * members using WebDestinationModule's bindings.
 */
package br.com.fendelin.ui.web.di.destination;

import br.com.fendelin.shared.di.ActivityScope;
import br.com.fendelin.ui.web.WebDestinationChooserFragment;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = WebDestinationModule.class)
public interface WebDestinationComponent {

    WebDestinationChooserFragment inject(WebDestinationChooserFragment fragment);

}
