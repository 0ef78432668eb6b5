/*
 * Dagger factory for the IAnalytics binding: each get() pulls an ITrackerAgent from its provider
 * and passes it to the module's provideAnalytics, building a new result on every call.
 */
package br.com.fendelin.shared.domain.tracking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideAnalyticsFactory implements Factory<IAnalytics> {
    private final AnalyticsModule module;

    private final Provider<ITrackerAgent> agentProvider;

    public AnalyticsModule_ProvideAnalyticsFactory(
            AnalyticsModule module, Provider<ITrackerAgent> agentProvider) {
        // Java asserts run only when assertions are enabled, so a null argument may instead
        // surface later in get().
        assert module != null;
        this.module = module;
        assert agentProvider != null;
        this.agentProvider = agentProvider;
    }

    @Override
    public IAnalytics get() {
        // A null from the module method throws NullPointerException with this message instead of
        // being returned.
        return Preconditions.checkNotNull(
                module.provideAnalytics(agentProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<IAnalytics> create(
            AnalyticsModule module, Provider<ITrackerAgent> agentProvider) {
        return new AnalyticsModule_ProvideAnalyticsFactory(module, agentProvider);
    }
}
