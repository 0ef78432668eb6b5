/*
 * Dagger subcomponent that wires the menu's dependencies for one activity's lifetime. It joins the
 * menu bindings with the hero bindings, and its two inject methods fill the annotated fields of
 * the menu activity's dependency holder and of the drawer fragment.
 */
package br.com.fendelin.ui.widget.menu.di;

import br.com.fendelin.hero.domain.di.HeroModule;
import br.com.fendelin.shared.di.ActivityScope;
import br.com.fendelin.ui.base.view.BaseMenuActivity;
import br.com.fendelin.ui.base.view.DrawerMenuFragment;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(
        modules = {
                MenuModule.class,
                HeroModule.class
        }
)
public interface MenuComponent {

    // Fills the injectable fields of the holder object rather than the activity itself.
    void inject(BaseMenuActivity.MenuDependencies menuDependencies);

    // The drawer fragment gets its own injection entry point from the same activity-scoped graph.
    void inject(DrawerMenuFragment drawerMenuFragment);
}
