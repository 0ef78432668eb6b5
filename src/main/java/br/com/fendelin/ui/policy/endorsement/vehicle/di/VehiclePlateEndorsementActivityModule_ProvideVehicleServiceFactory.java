/*
 * Builds the VehicleEndorsementService for Dagger by handing the Retrofit instance from its
 * provider to the module's provideVehicleService on each get() call, and rejects a null result.
 * The factory caches no service itself, so whether calls share one instance is up to the provider
 * and the module.
 */
package br.com.fendelin.ui.policy.endorsement.vehicle.di;

import br.com.fendelin.data.repository.policy.endorsement.remote.service.VehicleEndorsementService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class VehiclePlateEndorsementActivityModule_ProvideVehicleServiceFactory
        implements Factory<VehicleEndorsementService> {
    private final VehiclePlateEndorsementActivityModule module;
    private final Provider<Retrofit> retrofitProvider;

    public VehiclePlateEndorsementActivityModule_ProvideVehicleServiceFactory(
            VehiclePlateEndorsementActivityModule module, Provider<Retrofit> retrofitProvider) {
        assert module != null;
        this.module = module;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public final VehicleEndorsementService get() {
        // Each call asks retrofitProvider again and invokes the module again. A null service
        // throws NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideVehicleService(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<VehicleEndorsementService> create(
            VehiclePlateEndorsementActivityModule module, Provider<Retrofit> retrofitProvider) {
        return new VehiclePlateEndorsementActivityModule_ProvideVehicleServiceFactory(module, retrofitProvider);
    }
}
