/*
 * Dagger factory that returns the module's LicensePlateFormatter, calling
 * provideLicensePlateFormatter on every get and keeping nothing itself.
 */
package br.com.fendelin.ui.policy.endorsement.vehicle.di;

import br.com.fendelin.ui.policy.endorsement.vehicle.formatter.LicensePlateFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VehiclePlateEndorsementActivityModule_ProvideLicensePlateFormatterFactory
    implements Factory<LicensePlateFormatter> {
  private final VehiclePlateEndorsementActivityModule module;

  public VehiclePlateEndorsementActivityModule_ProvideLicensePlateFormatterFactory(
      VehiclePlateEndorsementActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LicensePlateFormatter get() {
    // Rejects a null result, because the provider method is not @Nullable.
    return Preconditions.checkNotNull(
        module.provideLicensePlateFormatter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LicensePlateFormatter> create(
      VehiclePlateEndorsementActivityModule module) {
    return new VehiclePlateEndorsementActivityModule_ProvideLicensePlateFormatterFactory(module);
  }
}
