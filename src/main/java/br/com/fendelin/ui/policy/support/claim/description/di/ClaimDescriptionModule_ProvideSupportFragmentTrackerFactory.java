/*
 * Creates a ClaimDescriptionTracker on each get call from Android Resources, the analytics service
 * and the module's claim. The presenter's sent and failed events therefore always carry the claim
 * the screen was opened with. The static create method returns this factory for wiring.
 */
package br.com.fendelin.ui.policy.support.claim.description.di;

import android.content.res.Resources;

import br.com.fendelin.domain.tracking.tracker.policy.support.claim.description.ClaimDescriptionTracker;
import br.com.fendelin.shared.domain.tracking.IAnalytics;
import br.com.fendelin.ui.policy.support.claim.description.ClaimDescriptionContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClaimDescriptionModule_ProvideSupportFragmentTrackerFactory
        implements Factory<ClaimDescriptionContract.ITracker> {
    private final ClaimDescriptionModule module;
    /**
     * Resources go to the tracker as they are; this factory reads nothing from them itself.
     */
    private final Provider<Resources> resourcesProvider;
    private final Provider<IAnalytics> analyticsProvider;

    public ClaimDescriptionModule_ProvideSupportFragmentTrackerFactory(
            ClaimDescriptionModule module,
            Provider<Resources> resourcesProvider,
            Provider<IAnalytics> analyticsProvider) {
        assert module != null;
        this.module = module;
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public final ClaimDescriptionContract.ITracker get() {
        // Builds a new tracker per call; a single shared instance would depend on how the
        // component wraps this factory.
        return Preconditions.checkNotNull(
                new ClaimDescriptionTracker(
                        resourcesProvider.get(),
                        analyticsProvider.get(),
                        module.claim),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ClaimDescriptionContract.ITracker> create(
            ClaimDescriptionModule module,
            Provider<Resources> resourcesProvider,
            Provider<IAnalytics> analyticsProvider) {
        return new ClaimDescriptionModule_ProvideSupportFragmentTrackerFactory(
                module, resourcesProvider, analyticsProvider);
    }
}
