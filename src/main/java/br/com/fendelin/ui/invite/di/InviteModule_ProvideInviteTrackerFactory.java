/*
 * Factory for the invite tracker binding. On each get it resolves Resources and IAnalytics from
 * their providers and hands them to the static InviteModule.provideInviteTracker, which wraps them
 * in a new InviteTracker. Nothing is cached here, so every get call builds a new tracker.
 */
package br.com.fendelin.ui.invite.di;

import android.content.res.Resources;

import br.com.fendelin.domain.invite.InviteContract;
import br.com.fendelin.shared.domain.tracking.IAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InviteModule_ProvideInviteTrackerFactory implements Factory<InviteContract.ITracker> {

    private final InviteModule module;
    private final Provider<Resources> resourcesProvider;
    private final Provider<IAnalytics> analyticsProvider;

    public InviteModule_ProvideInviteTrackerFactory(InviteModule module,
                                                    Provider<Resources> resourcesProvider,
                                                    Provider<IAnalytics> analyticsProvider) {
        // These asserts check arguments only when the JVM runs with assertions enabled.
        assert module != null;
        this.module = module;
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public InviteContract.ITracker get() {
        // Resources comes first and analytics second, matching the parameter order of
        // provideInviteTracker.
        InviteContract.ITracker provided = InviteModule.provideInviteTracker(
                resourcesProvider.get(),
                analyticsProvider.get());
        // Throws NullPointerException with this message if the module method returns null.
        return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<InviteContract.ITracker> create(InviteModule module,
                                                          Provider<Resources> resourcesProvider,
                                                          Provider<IAnalytics> analyticsProvider) {
        return new InviteModule_ProvideInviteTrackerFactory(module,
                resourcesProvider,
                analyticsProvider);
    }
}
