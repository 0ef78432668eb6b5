/*
 * Declares the four roles behind the questionnaire upload screen. The view shows progress,
 * success, error and exit states and toggles the send button. The presenter receives user and view
 * events. The interactor saves the questionnaire and streams upload progress, and the tracker
 * records analytics, including a timed event for the send.
 */
package br.com.fendelin.inspection.domain.questionnaire;

import br.com.fendelin.inspection.data.model.Questionnaire;
import br.com.fendelin.shared.domain.tracking.ITrackerAgent;

import io.reactivex.Observable;

/**
 * MVP contract for the inspection questionnaire upload screen.
 */
public interface InspectionUploadContract {

    interface IView {

        void showUploadProgressScreen();

        void showUploadSuccessScreen();

        void showUploadErrorScreen();

        void showExitConfirmation();

        /**
         * Takes a progress count together with the total number of upload steps, so the view can
         * show how far the upload has gone.
         */
        void publishProgress(int progress, int total);

        void enableSendQuestionnaireButton();

        void disableSendQuestionnaireButton();
    }

    interface IPresenter {

        void onBackPressed();

        void onUploadProgressViewReady();

        void onRequestRetry();

        void onUploadProgressViewNotReady();

        void onUserRequestedSendForm(Questionnaire questionnaire);

        void onTermsAccepted(Boolean accepted);

        void validateRequiredQuestionnaireFields(Boolean turbo, Boolean engine, Boolean info);
    }

    interface IInteractor {

        void saveQuestionnaire(Questionnaire questionnaire);

        /**
         * The timed event is started just before the current inspection is uploaded and stopped
         * when that upload succeeds or fails.
         */
        Observable<Integer> observeInspectionUploadProgress(ITrackerAgent.ITimedEvent timedEvent);

        int getNumberOfUploadSteps();
    }

    interface ITracker {

        void trackQuestionnaireContent(boolean nonOriginalFactoryTurbo,
                                       boolean modifiedEngineOrRewrittenChassis,
                                       String userAdditionalInfo);

        void trackQuestionnaireTermsChanges(boolean termsChanged);

        void trackInspectionSend();

        /**
         * Returns the timed event type that observeInspectionUploadProgress accepts for timing the
         * upload.
         */
        ITrackerAgent.ITimedEvent createQuestionnaireTimedEvent();

        void trackInspectionSent();
    }
}
