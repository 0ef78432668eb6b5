/*
 * Dagger module that binds the menu tracker interface to MenuTracker. The instance is
 * activity-scoped, so it is shared within one MenuComponent.
 */
package br.com.fendelin.ui.widget.menu.di;

import android.content.res.Resources;

import br.com.fendelin.shared.di.ActivityScope;
import br.com.fendelin.shared.domain.tracking.IAnalytics;
import br.com.fendelin.ui.widget.menu.IMenuTracker;
import br.com.fendelin.ui.widget.menu.MenuTracker;

import dagger.Module;
import dagger.Provides;

@Module
public class MenuModule {

    @Provides @ActivityScope
    static IMenuTracker provideMenuTracker(Resources resources, IAnalytics analytics) {
        return new MenuTracker(resources, analytics);
    }
}
