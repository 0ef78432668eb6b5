/*
 * Dagger members injector that assigns the activity's package-private presenter field from a
 * Provider.
 */
package br.com.fendelin.ui.policy.endorsement.vehicle;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VehiclePlateEndorsementActivity_MembersInjector
    implements MembersInjector<VehiclePlateEndorsementActivity> {
  private final Provider<VehiclePlateEndorsementContract.IPresenter> presenterProvider;

  public VehiclePlateEndorsementActivity_MembersInjector(
      Provider<VehiclePlateEndorsementContract.IPresenter> presenterProvider) {
    // Only checked when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VehiclePlateEndorsementActivity> create(
      Provider<VehiclePlateEndorsementContract.IPresenter> presenterProvider) {
    return new VehiclePlateEndorsementActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VehiclePlateEndorsementActivity instance) {
    // A null target fails fast with a NullPointerException instead of failing on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This fetches from the provider on every call; any reuse of the presenter depends on how that
    // provider is scoped.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form that sets the same field without needing an injector instance.
   */
  public static void injectPresenter(
      VehiclePlateEndorsementActivity instance,
      Provider<VehiclePlateEndorsementContract.IPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
