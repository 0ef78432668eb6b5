/*
 * Dagger factory for the ITrackerAgent binding: get() pulls a MixpanelAPI from its provider and
 * passes it to providesMixPanelTracker, so each call builds a new MixPanelTracker around that API.
 */
package br.com.fendelin.shared.domain.tracking;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvidesMixPanelTrackerFactory implements Factory<ITrackerAgent> {
    private final AnalyticsModule module;

    private final Provider<MixpanelAPI> apiProvider;

    public AnalyticsModule_ProvidesMixPanelTrackerFactory(
            AnalyticsModule module, Provider<MixpanelAPI> apiProvider) {
        // These asserts fire only when assertions are enabled; otherwise a null is stored and
        // fails later in get().
        assert module != null;
        this.module = module;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public ITrackerAgent get() {
        // A null result from the module becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.providesMixPanelTracker(apiProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ITrackerAgent> create(
            AnalyticsModule module, Provider<MixpanelAPI> apiProvider) {
        return new AnalyticsModule_ProvidesMixPanelTrackerFactory(module, apiProvider);
    }
}
