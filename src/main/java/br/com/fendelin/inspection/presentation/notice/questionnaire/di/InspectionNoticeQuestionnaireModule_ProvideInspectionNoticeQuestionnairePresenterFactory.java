/*
 * Supplies the questionnaire presenter, where the questionnaire's dependencies come together. Each
 * get collects two RxJava Schedulers, an interactor and a tracker from their providers and passes
 * them to module.provideInspectionNoticeQuestionnairePresenter in that order. The interactor and
 * tracker factories in this package produce two of those inputs.
 */
package br.com.fendelin.inspection.presentation.notice.questionnaire.di;

import br.com.fendelin.inspection.domain.notice.questionnaire.InspectionNoticeQuestionnaireContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class InspectionNoticeQuestionnaireModule_ProvideInspectionNoticeQuestionnairePresenterFactory implements Factory<InspectionNoticeQuestionnaireContract.IPresenter> {
  private final InspectionNoticeQuestionnaireModule module;

  /**
   * This is the Scheduler passed first to the module; both scheduler providers share one type, so
   * only their position tells them apart.
   */
  private final Provider<Scheduler> workerSchedulerProvider;

  /**
   * This is the Scheduler passed second; swapping the two providers at construction would still
   * compile but would give the module the schedulers in reversed roles.
   */
  private final Provider<Scheduler> resultSchedulerProvider;

  private final Provider<InspectionNoticeQuestionnaireContract.IInteractor> interactorProvider;

  private final Provider<InspectionNoticeQuestionnaireContract.ITracker> trackerProvider;

  /**
   * The argument order here and in create must match the field assignments, because both scheduler
   * parameters have the same type.
   */
  public InspectionNoticeQuestionnaireModule_ProvideInspectionNoticeQuestionnairePresenterFactory(
      InspectionNoticeQuestionnaireModule module, Provider<Scheduler> workerSchedulerProvider, Provider<Scheduler> resultSchedulerProvider, Provider<InspectionNoticeQuestionnaireContract.IInteractor> interactorProvider, Provider<InspectionNoticeQuestionnaireContract.ITracker> trackerProvider) {
    assert module != null;
    this.module = module;
    assert workerSchedulerProvider != null;
    this.workerSchedulerProvider = workerSchedulerProvider;
    assert resultSchedulerProvider != null;
    this.resultSchedulerProvider = resultSchedulerProvider;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public final InspectionNoticeQuestionnaireContract.IPresenter get() {
    // The providers are called left to right: worker scheduler, result scheduler, interactor, then
    // tracker. A null presenter from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideInspectionNoticeQuestionnairePresenter(workerSchedulerProvider.get(), resultSchedulerProvider.get(), interactorProvider.get(), trackerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InspectionNoticeQuestionnaireContract.IPresenter> create(InspectionNoticeQuestionnaireModule module, Provider<Scheduler> workerSchedulerProvider, Provider<Scheduler> resultSchedulerProvider, Provider<InspectionNoticeQuestionnaireContract.IInteractor> interactorProvider, Provider<InspectionNoticeQuestionnaireContract.ITracker> trackerProvider) {
    return new InspectionNoticeQuestionnaireModule_ProvideInspectionNoticeQuestionnairePresenterFactory(module, workerSchedulerProvider, resultSchedulerProvider, interactorProvider, trackerProvider);
  }
}
