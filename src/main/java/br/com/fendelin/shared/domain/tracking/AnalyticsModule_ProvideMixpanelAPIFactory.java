/*
 * Dagger factory for the MixpanelAPI binding: get() asks the context provider for a Context and
 * hands it to provideMixpanelAPI, which combines it with the module's token.
 */
package br.com.fendelin.shared.domain.tracking;

import android.content.Context;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideMixpanelAPIFactory implements Factory<MixpanelAPI> {
    private final AnalyticsModule module;

    /**
     * Resolved lazily: the Context is fetched only when get() runs, not at construction.
     */
    private final Provider<Context> contextProvider;

    public AnalyticsModule_ProvideMixpanelAPIFactory(
            AnalyticsModule module, Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public MixpanelAPI get() {
        // Rejects a null MixpanelAPI with a NullPointerException carrying this message.
        return Preconditions.checkNotNull(
                module.provideMixpanelAPI(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static creator equivalent to the constructor, typed as the Factory interface.
     */
    public static Factory<MixpanelAPI> create(
            AnalyticsModule module, Provider<Context> contextProvider) {
        return new AnalyticsModule_ProvideMixpanelAPIFactory(module, contextProvider);
    }
}
