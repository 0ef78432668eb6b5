/*
 * Subcomponent scoped to one HomeActivity that fills its injected fields from the
 * HomeActivityModule bindings.
 */
package br.com.fendelin.wear.presentation.home.di;

import br.com.fendelin.shared.di.ActivityScope;
import br.com.fendelin.wear.presentation.home.HomeActivity;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = HomeActivityModule.class)
public interface HomeActivityComponent {
    void inject(HomeActivity homeActivity);
}
