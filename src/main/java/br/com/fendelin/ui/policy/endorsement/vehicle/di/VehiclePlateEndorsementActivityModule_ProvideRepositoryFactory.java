/*
 * Dagger factory that builds the repository by passing the service from its provider to the
 * module's provideRepository. That call also reads the module's extra for the policy number. A
 * null result is rejected with a message.
 */
package br.com.fendelin.ui.policy.endorsement.vehicle.di;

import br.com.fendelin.data.repository.policy.endorsement.remote.service.VehicleEndorsementService;
import br.com.fendelin.data.repository.policy.endorsement.vehicle.VehicleEndorsementRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VehiclePlateEndorsementActivityModule_ProvideRepositoryFactory
    implements Factory<VehicleEndorsementRepository> {
  private final VehiclePlateEndorsementActivityModule module;

  private final Provider<VehicleEndorsementService> serviceProvider;

  public VehiclePlateEndorsementActivityModule_ProvideRepositoryFactory(
      VehiclePlateEndorsementActivityModule module,
      Provider<VehicleEndorsementService> serviceProvider) {
    // Only checked when assertions are enabled.
    assert module != null;
    this.module = module;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public VehicleEndorsementRepository get() {
    // A null from provideRepository fails here. A null extra fails earlier, inside the module,
    // when it dereferences the extra.
    return Preconditions.checkNotNull(
        module.provideRepository(serviceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VehicleEndorsementRepository> create(
      VehiclePlateEndorsementActivityModule module,
      Provider<VehicleEndorsementService> serviceProvider) {
    return new VehiclePlateEndorsementActivityModule_ProvideRepositoryFactory(module, serviceProvider);
  }
}
