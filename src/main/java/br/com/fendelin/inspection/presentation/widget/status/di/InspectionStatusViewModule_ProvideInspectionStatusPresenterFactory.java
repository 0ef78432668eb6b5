/*
 * Assembles an InspectionStatusPresenter from the module's view and policy plus an interactor, two
 * schedulers and a tracker. Each provider is resolved on every get(), and the module fields are
 * read at that moment. The order of the arguments to create() fixes which scheduler fills which
 * presenter slot.
 */
package br.com.fendelin.inspection.presentation.widget.status.di;

import br.com.fendelin.inspection.domain.status.InspectionStatusContract;
import br.com.fendelin.inspection.presentation.widget.status.InspectionStatusPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class InspectionStatusViewModule_ProvideInspectionStatusPresenterFactory
    implements Factory<InspectionStatusContract.IPresenter> {
  private final InspectionStatusViewModule module;
  private final Provider<InspectionStatusContract.IInteractor> interactorProvider;
  /**
   * Passed as the presenter's fourth constructor argument.
   */
  private final Provider<Scheduler> schedulerProvider;
  /**
   * Passed as the fifth argument, right after schedulerProvider; swapping these two providers in
   * create() swaps the schedulers' roles in the presenter.
   */
  private final Provider<Scheduler> otherSchedulerProvider;
  private final Provider<InspectionStatusContract.ITracker> trackerProvider;

  public InspectionStatusViewModule_ProvideInspectionStatusPresenterFactory(
      InspectionStatusViewModule module,
      Provider<InspectionStatusContract.IInteractor> interactorProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<Scheduler> otherSchedulerProvider,
      Provider<InspectionStatusContract.ITracker> trackerProvider) {
    assert module != null;
    this.module = module;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert otherSchedulerProvider != null;
    this.otherSchedulerProvider = otherSchedulerProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  /**
   * Builds the presenter with the constructor directly, not through a module method. It reads
   * module.view and module.policy, so a module built with a null view or policy hands that null
   * on. The providers are called in argument order: interactor, scheduler, other scheduler,
   * tracker.
   */
  @Override
  public InspectionStatusContract.IPresenter get() {
    return Preconditions.checkNotNull(
        new InspectionStatusPresenter(
            module.view,
            interactorProvider.get(),
            module.policy,
            schedulerProvider.get(),
            otherSchedulerProvider.get(),
            trackerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point; it only forwards its arguments to the constructor, in the same order.
   */
  public static Factory<InspectionStatusContract.IPresenter>
      create(
          InspectionStatusViewModule module,
          Provider<InspectionStatusContract.IInteractor> interactorProvider,
          Provider<Scheduler> schedulerProvider,
          Provider<Scheduler> otherSchedulerProvider,
          Provider<InspectionStatusContract.ITracker> trackerProvider) {
    return new InspectionStatusViewModule_ProvideInspectionStatusPresenterFactory(
        module,
        interactorProvider,
        schedulerProvider,
        otherSchedulerProvider,
        trackerProvider);
  }
}
