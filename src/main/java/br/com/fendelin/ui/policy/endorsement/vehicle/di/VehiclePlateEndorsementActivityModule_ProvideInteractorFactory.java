/*
 * Dagger factory that produces the interactor by passing the repository from its provider to the
 * module's provideInteractor. get runs the module method on every call; this class keeps no
 * instance of its own.
 */
package br.com.fendelin.ui.policy.endorsement.vehicle.di;

import br.com.fendelin.data.repository.policy.endorsement.vehicle.VehicleEndorsementRepository;
import br.com.fendelin.ui.policy.endorsement.vehicle.VehiclePlateEndorsementContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VehiclePlateEndorsementActivityModule_ProvideInteractorFactory
    implements Factory<VehiclePlateEndorsementContract.IInteractor> {
  private final VehiclePlateEndorsementActivityModule module;

  private final Provider<VehicleEndorsementRepository> repositoryProvider;

  public VehiclePlateEndorsementActivityModule_ProvideInteractorFactory(
      VehiclePlateEndorsementActivityModule module,
      Provider<VehicleEndorsementRepository> repositoryProvider) {
    // Only checked when assertions are enabled.
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VehiclePlateEndorsementContract.IInteractor get() {
    // A null from provideInteractor becomes a NullPointerException with this message, because the
    // method is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.provideInteractor(repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static constructor shortcut that takes the same two arguments as the constructor.
   */
  public static Factory<VehiclePlateEndorsementContract.IInteractor> create(
      VehiclePlateEndorsementActivityModule module,
      Provider<VehicleEndorsementRepository> repositoryProvider) {
    return new VehiclePlateEndorsementActivityModule_ProvideInteractorFactory(
        module, repositoryProvider);
  }
}
