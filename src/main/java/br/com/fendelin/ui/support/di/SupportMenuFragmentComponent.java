/*
 * Dagger subcomponent at fragment scope; inject fills the given SupportMenuFragment from
 * SupportMenuFragmentModule's bindings and returns it.
 */
package br.com.fendelin.ui.support.di;

import br.com.fendelin.shared.di.FragmentScope;
import br.com.fendelin.ui.support.SupportMenuFragment;

import dagger.Subcomponent;

@FragmentScope
@Subcomponent(modules = SupportMenuFragmentModule.class)
public interface SupportMenuFragmentComponent {

    SupportMenuFragment inject(SupportMenuFragment supportMenuFragment);

}
