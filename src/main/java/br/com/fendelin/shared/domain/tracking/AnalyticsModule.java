/*
 * Dagger module that builds the analytics chain: a MixpanelAPI from the named application Context
 * and the constructor token, wrapped in a MixPanelTracker, wrapped in an AnalyticsImpl with that
 * single agent. Each binding is marked singleton.
 */
package br.com.fendelin.shared.domain.tracking;

import android.content.Context;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@Module
public class AnalyticsModule {

    /**
     * Project token handed to MixpanelAPI.getInstance; fixed once the module instance is built.
     */
    private final String token;

    public AnalyticsModule(String token) {
        this.token = token;
    }

    @Provides @Singleton
    public IAnalytics provideAnalytics(@Named("MixPanelTracker") ITrackerAgent trackerAgent) {
        return new AnalyticsImpl(trackerAgent);
    }

    @Provides @Singleton @Named("MixPanelTracker")
    public ITrackerAgent providesMixPanelTracker(MixpanelAPI api) {
        return new MixPanelTracker(api, new MixPanelTrackerMapper());
    }

    @Provides @Singleton
    public MixpanelAPI provideMixpanelAPI(@Named("Application") Context context) {
        return MixpanelAPI.getInstance(context, token);
    }
}
