/*
 * Binds the web destination chooser tracker, built from Resources and IAnalytics.
 */
package br.com.fendelin.ui.web.di.destination;

import android.content.res.Resources;

import br.com.fendelin.domain.tracking.tracker.web.WebDestinationChooserTracker;
import br.com.fendelin.shared.di.ActivityScope;
import br.com.fendelin.shared.domain.tracking.IAnalytics;
import br.com.fendelin.ui.web.WebDestinationChooserContract;

import dagger.Module;
import dagger.Provides;

@Module
public class WebDestinationModule {

    /**
     * ActivityScope keeps one tracker per component instance. Because the method is static, no
     * module instance is needed to call it.
     */
    @Provides
    @ActivityScope
    static WebDestinationChooserContract.ITracker provideWebDestinationTracker(Resources resources, IAnalytics analytics) {
        return new WebDestinationChooserTracker(resources, analytics);
    }

}
