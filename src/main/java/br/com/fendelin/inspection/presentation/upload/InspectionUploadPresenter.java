/*
 * Drives the inspection upload flow. It enables sending only once the required answers are
 * present, and on send it records tracking events, saves the questionnaire and switches the view
 * to the progress screen. When the progress view reports ready, it subscribes to the interactor's
 * upload progress stream and maps each step, error and completion to progress, error and success
 * screens. When the view reports not ready, it disposes that subscription. A retry only shows the
 * progress screen again, and that screen's ready callback starts a new subscription.
 */
package br.com.fendelin.inspection.presentation.upload;

import br.com.fendelin.inspection.data.model.Questionnaire;
import br.com.fendelin.inspection.domain.questionnaire.InspectionUploadContract;
import br.com.fendelin.shared.domain.tracking.ITrackerAgent;

import com.crashlytics.android.Crashlytics;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

public class InspectionUploadPresenter implements InspectionUploadContract.IPresenter {

  InspectionUploadContract.IView view;
  InspectionUploadContract.IInteractor interactor;
  InspectionUploadContract.ITracker tracker;
  /**
   * Holds the running upload subscription; it is null before the first ready callback and after
   * onUploadProgressViewNotReady.
   */
  private Disposable subscription;
  private Scheduler observeScheduler;
  private Scheduler subscribeScheduler;

  public InspectionUploadPresenter(
      InspectionUploadContract.IView view,
      InspectionUploadContract.IInteractor interactor,
      InspectionUploadContract.ITracker tracker,
      Scheduler observeScheduler,
      Scheduler subscribeScheduler) {
    this.view = view;
    this.interactor = interactor;
    this.tracker = tracker;
    this.observeScheduler = observeScheduler;
    this.subscribeScheduler = subscribeScheduler;
  }

  @Override
  public void onUserRequestedSendForm(Questionnaire questionnaire) {

    tracker.trackQuestionnaireContent(
        questionnaire.nonOriginalFactoryTurbo(),
        questionnaire.modifiedEngineOrRewrittenChassis(),
        questionnaire.userAdditionalInfo());

    tracker.trackInspectionSend();

    interactor.saveQuestionnaire(questionnaire);

    view.showUploadProgressScreen();
  }

  @Override
  public void validateRequiredQuestionnaireFields(
      Boolean isSoloOwner, Boolean originalFactoryTurbo, Boolean termsAccepted) {

    // Sending needs all three answers and accepted terms. For example, isSoloOwner=false,
    // originalFactoryTurbo=true and termsAccepted=true enables the button, while
    // termsAccepted=false or any null disables it.
    if (isSoloOwner == null || originalFactoryTurbo == null || termsAccepted == null || !termsAccepted) {
      view.disableSendQuestionnaireButton();
    } else {
      view.enableSendQuestionnaireButton();
    }
  }

  @Override
  public void onBackPressed() {
    view.showExitConfirmation();
  }

  @Override
  public void onUploadProgressViewReady() {
    ITrackerAgent.ITimedEvent loadTimedEvent = tracker.createQuestionnaireTimedEvent();

    // The upload work runs on subscribeScheduler and results arrive on observeScheduler, so every
    // view call below happens on the observing scheduler.
    subscription = interactor.observeInspectionUploadProgress(loadTimedEvent)
        .subscribeOn(subscribeScheduler)
        .observeOn(observeScheduler)
        .subscribe(
            progressStep -> {
              // The total is read again on each step, so the view receives pairs such as (2, 5)
              // for the second of five steps.
              int totalSteps = interactor.getNumberOfUploadSteps();
              view.publishProgress(progressStep, totalSteps);
            },
            throwable -> {
              Crashlytics.logException(throwable);
              view.showUploadErrorScreen();
            },
            () -> {
              tracker.trackInspectionSent();
              view.showUploadSuccessScreen();
            });
  }

  @Override
  public void onUploadProgressViewNotReady() {
    if (subscription != null && !subscription.isDisposed()) {
      subscription.dispose();
    }
    // Clearing the field means only the next ready callback holds a live subscription.
    subscription = null;
  }

  @Override
  public void onRequestRetry() {
    view.showUploadProgressScreen();
  }

  @Override
  public void onTermsAccepted(Boolean accepted) {
    tracker.trackQuestionnaireTermsChanges(accepted);
  }
}
