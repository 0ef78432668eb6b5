/*
 * Supplies the screen's analytics tracker to Dagger. Each get() pulls the current Resources and
 * IAnalytics from their providers, passes them to the module's provideTracker, and refuses a null
 * result. The module and both providers are held for the factory's lifetime, and create() is a
 * static route to the constructor.
 */
package br.com.fendelin.ui.policy.endorsement.vehicle.di;

import android.content.res.Resources;

import br.com.fendelin.shared.domain.tracking.IAnalytics;
import br.com.fendelin.ui.policy.endorsement.vehicle.VehiclePlateEndorsementContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VehiclePlateEndorsementActivityModule_ProvideTrackerFactory
        implements Factory<VehiclePlateEndorsementContract.ITracker> {
    private final VehiclePlateEndorsementActivityModule module;
    private final Provider<Resources> resourcesProvider;
    private final Provider<IAnalytics> analyticsProvider;

    public VehiclePlateEndorsementActivityModule_ProvideTrackerFactory(
            VehiclePlateEndorsementActivityModule module,
            Provider<Resources> resourcesProvider,
            Provider<IAnalytics> analyticsProvider) {
        // These asserts run only when the JVM has assertions enabled. With them off, a null
        // argument is stored and fails later inside get().
        assert module != null;
        this.module = module;
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public final VehiclePlateEndorsementContract.ITracker get() {
        // A null from provideTracker becomes a NullPointerException carrying this message instead
        // of reaching the injection site.
        return Preconditions.checkNotNull(
                module.provideTracker(resourcesProvider.get(), analyticsProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<VehiclePlateEndorsementContract.ITracker> create(
            VehiclePlateEndorsementActivityModule module,
            Provider<Resources> resourcesProvider,
            Provider<IAnalytics> analyticsProvider) {
        return new VehiclePlateEndorsementActivityModule_ProvideTrackerFactory(
                module, resourcesProvider, analyticsProvider);
    }
}
