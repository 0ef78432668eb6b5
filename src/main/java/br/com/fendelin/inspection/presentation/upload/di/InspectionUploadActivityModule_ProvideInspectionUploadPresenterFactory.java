/*
 * Builds upload presenters by resolving an interactor, a tracker and two schedulers from their
 * providers and passing them to the module's presenter method. The factory caches nothing, so each
 * get() resolves all four providers again and returns a new presenter. The module supplies the
 * view itself.
 */
package br.com.fendelin.inspection.presentation.upload.di;

import br.com.fendelin.inspection.domain.questionnaire.InspectionUploadContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class InspectionUploadActivityModule_ProvideInspectionUploadPresenterFactory implements Factory<InspectionUploadContract.IPresenter> {
  private final InspectionUploadActivityModule module;

  private final Provider<InspectionUploadContract.IInteractor> interactorProvider;

  private final Provider<InspectionUploadContract.ITracker> trackerProvider;

  /**
   * Both scheduler providers have the same type, so the compiler cannot catch them being passed in
   * swapped order to the constructor or create().
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  public InspectionUploadActivityModule_ProvideInspectionUploadPresenterFactory(
      InspectionUploadActivityModule module, 
      Provider<InspectionUploadContract.IInteractor> interactorProvider, 
      Provider<InspectionUploadContract.ITracker> trackerProvider, 
      Provider<Scheduler> mainSchedulerProvider, 
      Provider<Scheduler> ioSchedulerProvider) {
    // Each null check runs only with assertions enabled. Without them, a null provider fails with
    // NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert mainSchedulerProvider != null;
    this.mainSchedulerProvider = mainSchedulerProvider;
    assert ioSchedulerProvider != null;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  @Override
  public InspectionUploadContract.IPresenter get() {
    // The providers are resolved in argument order: interactor, tracker, main scheduler, then IO
    // scheduler. A null presenter from the module throws NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        module.provideInspectionUploadPresenter(interactorProvider.get(), trackerProvider.get(), mainSchedulerProvider.get(), ioSchedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InspectionUploadContract.IPresenter> create(
      InspectionUploadActivityModule module, 
      Provider<InspectionUploadContract.IInteractor> interactorProvider, 
      Provider<InspectionUploadContract.ITracker> trackerProvider, 
      Provider<Scheduler> mainSchedulerProvider, 
      Provider<Scheduler> ioSchedulerProvider) {
    return new InspectionUploadActivityModule_ProvideInspectionUploadPresenterFactory(module, interactorProvider, trackerProvider, mainSchedulerProvider, ioSchedulerProvider);
  }
}
