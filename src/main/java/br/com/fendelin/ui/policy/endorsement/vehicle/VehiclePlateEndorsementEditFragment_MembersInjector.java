/*
 * Dagger members injector for the edit fragment that fills three package-private fields: the
 * presenter, a LicensePlateFormatter and the main-thread Scheduler. injectMembers sets all three
 * in one call, while the static inject methods each set a single field from a supplied provider.
 * The injector only keeps the providers; each value is fetched at injection time.
 */
package br.com.fendelin.ui.policy.endorsement.vehicle;

import br.com.fendelin.ui.policy.endorsement.vehicle.formatter.LicensePlateFormatter;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class VehiclePlateEndorsementEditFragment_MembersInjector
    implements MembersInjector<VehiclePlateEndorsementEditFragment> {
  private final Provider<VehiclePlateEndorsementContract.IPresenter> presenterProvider;

  private final Provider<LicensePlateFormatter> licensePlateFormatterProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  public VehiclePlateEndorsementEditFragment_MembersInjector(
      Provider<VehiclePlateEndorsementContract.IPresenter> presenterProvider,
      Provider<LicensePlateFormatter> licensePlateFormatterProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    // These null checks only run when Java assertions are enabled, so a null provider otherwise
    // surfaces later as a NullPointerException in injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert licensePlateFormatterProvider != null;
    this.licensePlateFormatterProvider = licensePlateFormatterProvider;
    assert mainSchedulerProvider != null;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  public static MembersInjector<VehiclePlateEndorsementEditFragment> create(
      Provider<VehiclePlateEndorsementContract.IPresenter> presenterProvider,
      Provider<LicensePlateFormatter> licensePlateFormatterProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    return new VehiclePlateEndorsementEditFragment_MembersInjector(
        presenterProvider, licensePlateFormatterProvider, mainSchedulerProvider);
  }

  @Override
  public void injectMembers(VehiclePlateEndorsementEditFragment instance) {
    // Rejects a null fragment before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get is called once per injection, so how often values are reused depends on the scoping
    // of the providers passed in.
    instance.presenter = presenterProvider.get();
    instance.licensePlateFormatter = licensePlateFormatterProvider.get();
    instance.mainScheduler = mainSchedulerProvider.get();
  }

  /**
   * Static setters let a caller inject one field without building the full injector.
   */
  public static void injectPresenter(
      VehiclePlateEndorsementEditFragment instance,
      Provider<VehiclePlateEndorsementContract.IPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectLicensePlateFormatter(
      VehiclePlateEndorsementEditFragment instance,
      Provider<LicensePlateFormatter> licensePlateFormatterProvider) {
    instance.licensePlateFormatter = licensePlateFormatterProvider.get();
  }

  /**
   * The provider is whatever Scheduler binding the component supplies for this field.
   */
  public static void injectMainScheduler(
      VehiclePlateEndorsementEditFragment instance, Provider<Scheduler> mainSchedulerProvider) {
    instance.mainScheduler = mainSchedulerProvider.get();
  }
}
