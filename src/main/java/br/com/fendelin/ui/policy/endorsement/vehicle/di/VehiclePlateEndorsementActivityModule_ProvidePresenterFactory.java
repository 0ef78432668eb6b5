/*
 * Dagger factory that builds the presenter by pulling an interactor, a tracker and two schedulers
 * from their providers. It passes them to the module's providePresenter in that order. get
 * rebuilds the presenter on each call, so any single shared instance must come from a scoping
 * wrapper around this factory. A null result is rejected.
 */
package br.com.fendelin.ui.policy.endorsement.vehicle.di;

import br.com.fendelin.ui.policy.endorsement.vehicle.VehiclePlateEndorsementContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class VehiclePlateEndorsementActivityModule_ProvidePresenterFactory
    implements Factory<VehiclePlateEndorsementContract.IPresenter> {
  private final VehiclePlateEndorsementActivityModule module;

  private final Provider<VehiclePlateEndorsementContract.IInteractor> interactorProvider;

  private final Provider<VehiclePlateEndorsementContract.ITracker> trackerProvider;

  /**
   * Holds the IO scheduler; its type matches the computation provider below, so only the parameter
   * position keeps them apart.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  public VehiclePlateEndorsementActivityModule_ProvidePresenterFactory(
      VehiclePlateEndorsementActivityModule module,
      Provider<VehiclePlateEndorsementContract.IInteractor> interactorProvider,
      Provider<VehiclePlateEndorsementContract.ITracker> trackerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider) {
    // These asserts only run when assertions are enabled.
    assert module != null;
    this.module = module;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert ioSchedulerProvider != null;
    this.ioSchedulerProvider = ioSchedulerProvider;
    assert computationSchedulerProvider != null;
    this.computationSchedulerProvider = computationSchedulerProvider;
  }

  @Override
  public VehiclePlateEndorsementContract.IPresenter get() {
    // Argument order must match providePresenter: interactor, tracker, IO scheduler, computation
    // scheduler. Swapping the last two would still compile.
    return Preconditions.checkNotNull(
        module.providePresenter(
            interactorProvider.get(),
            trackerProvider.get(),
            ioSchedulerProvider.get(),
            computationSchedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut with the same argument order as the constructor.
   */
  public static Factory<VehiclePlateEndorsementContract.IPresenter> create(
      VehiclePlateEndorsementActivityModule module,
      Provider<VehiclePlateEndorsementContract.IInteractor> interactorProvider,
      Provider<VehiclePlateEndorsementContract.ITracker> trackerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider) {
    return new VehiclePlateEndorsementActivityModule_ProvidePresenterFactory(
        module,
        interactorProvider,
        trackerProvider,
        ioSchedulerProvider,
        computationSchedulerProvider);
  }
}
