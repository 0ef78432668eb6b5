/*
 * Fills three fields of VehicleEndorsementResultFragment, always in the order presenter, main
 * scheduler, navigation, each taken from its own Provider. The fragment uses presenter in
 * onViewCreated, onResume, getLoadingSaveState and onLoadingRestoreState, so injection must finish
 * before any of those run.
 */
package br.com.fendelin.ui.policy.endorsement.vehicle;

import br.com.fendelin.shared.util.Navigation;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Fills the result fragment's presenter, main scheduler and navigation fields. Assignment is
 * direct, so these fields cannot be private.
 */
public final class VehicleEndorsementResultFragment_MembersInjector
    implements MembersInjector<VehicleEndorsementResultFragment> {
  /**
   * Supplies the presenter whose streams the fragment subscribes to in onResume and whose save
   * state it reads and restores.
   */
  private final Provider<VehiclePlateEndorsementContract.IPresenter> presenterProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Navigation> navigationProvider;

  public VehicleEndorsementResultFragment_MembersInjector(
      Provider<VehiclePlateEndorsementContract.IPresenter> presenterProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Navigation> navigationProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert mainSchedulerProvider != null;
    this.mainSchedulerProvider = mainSchedulerProvider;
    assert navigationProvider != null;
    this.navigationProvider = navigationProvider;
  }

  public static MembersInjector<VehicleEndorsementResultFragment> create(
      Provider<VehiclePlateEndorsementContract.IPresenter> presenterProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Navigation> navigationProvider) {
    return new VehicleEndorsementResultFragment_MembersInjector(
        presenterProvider, mainSchedulerProvider, navigationProvider);
  }

  /**
   * Each call asks all three providers again and overwrites every field. An instance injected
   * twice may therefore end up with different objects than before, depending on how each provider
   * is scoped.
   */
  @Override
  public void injectMembers(VehicleEndorsementResultFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    // Every subscription in the fragment's onResume uses this in observeOn, and getMainScheduler
    // returns it. If it were null, those observeOn calls would fail.
    instance.mainScheduler = mainSchedulerProvider.get();
    instance.navigation = navigationProvider.get();
  }

  /**
   * Sets a single field. None of these static setters checks instance for null.
   */
  public static void injectPresenter(
      VehicleEndorsementResultFragment instance,
      Provider<VehiclePlateEndorsementContract.IPresenter> presenterProvider) {
    // A single-field setter like this leaves the other two fields as they were. It is useful only
    // when the rest are set some other way.
    instance.presenter = presenterProvider.get();
  }

  public static void injectMainScheduler(
      VehicleEndorsementResultFragment instance, Provider<Scheduler> mainSchedulerProvider) {
    instance.mainScheduler = mainSchedulerProvider.get();
  }

  public static void injectNavigation(
      VehicleEndorsementResultFragment instance, Provider<Navigation> navigationProvider) {
    instance.navigation = navigationProvider.get();
  }
}
