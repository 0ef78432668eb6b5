/*
 * Dagger subcomponent in activity scope that merges ListHeroActivityModule and
 * PermissionRepositoryModule; inject fills the activity's injected members and returns that same
 * activity.
 */
package br.com.fendelin.hero.presentation.list.di;

import br.com.fendelin.hero.presentation.list.ListHeroActivity;
import br.com.fendelin.shared.data.repository.permission.PermissionRepositoryModule;
import br.com.fendelin.shared.di.ActivityScope;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = {
        ListHeroActivityModule.class,
        PermissionRepositoryModule.class
})
public interface ListHeroActivityComponent {
    ListHeroActivity inject(ListHeroActivity activity);
}
