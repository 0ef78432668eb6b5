/*
 * Drives the picture flow step by step. For each picture the user goes from wizard to camera to
 * review. Accepting a review uploads the bytes, then shows either the next picture's wizard or,
 * after the last one, the questionnaire. Back actions retreat one step for the same picture, while
 * back from the first wizard or from the toolbar asks to confirm exiting. Every handler records
 * its tracking event before telling the view what to show, and the interactor keeps the picture
 * order.
 */
package br.com.fendelin.inspection.presentation;

import br.com.fendelin.inspection.data.model.Picture;
import br.com.fendelin.inspection.domain.picture.InspectionPictureContract;

public class InspectionPicturePresenter implements InspectionPictureContract.IPresenter {

    private InspectionPictureContract.IView view;
    private InspectionPictureContract.ITracker tracker;
    private InspectionPictureContract.IInteractor interactor;


    public InspectionPicturePresenter(InspectionPictureContract.IView view, InspectionPictureContract.IInteractor interactor, InspectionPictureContract.ITracker tracker) {
        this.view = view;
        this.tracker = tracker;
        this.interactor = interactor;
    }

    private void confirmExit() {
        view.showExitConfirmation();
    }

    @Override
    public void onViewReady() {
        view.showPictureWizard(interactor.getFirstPicture());
    }

    @Override
    public void onWizardNext(Picture currentPicture) {
        tracker.trackWizardPictureNext(currentPicture);
        view.showPictureCamera(currentPicture);
    }

    @Override
    public void onPictureTaken(Picture currentPicture, byte[] mPictureBytes) {
        tracker.trackCameraPictureNext(currentPicture);
        view.showPictureReview(currentPicture, mPictureBytes);
    }

    @Override
    public void onPictureAccepted(Picture currentPicture, byte[] mPictureData) {
        tracker.trackReviewPictureNext(currentPicture);
        // Upload is requested before the next step is chosen, so the last picture is uploaded too
        // before showQuestionnaire.
        interactor.uploadPicture(currentPicture, mPictureData);
        if (interactor.hasNextPicture(currentPicture)) {
            Picture nextPicture = interactor.getNextPicture(currentPicture);
            view.showPictureWizard(nextPicture);
        } else {
            view.showQuestionnaire();
        }
    }

    @Override
    public void onPictureRejected(Picture currentPicture) {
        tracker.trackReviewPictureBack(currentPicture);
        view.showPictureCamera(currentPicture);
    }

    @Override
    public void onWizardBackPressed(Picture currentPicture) {
        tracker.trackWizardPictureBack(currentPicture);
        // The first picture has no previous one, so the back press turns into an exit prompt.
        if (interactor.hasPreviousPicture(currentPicture)) {
            Picture previousPicture = interactor.getPreviousPicture(currentPicture);
            view.showPictureWizard(previousPicture);
        } else {
            confirmExit();
        }
    }

    @Override
    public void onToolbarBackPressed(Picture currentPicture) {
        // Tracked as a wizard back press, but it never moves to the previous picture.
        tracker.trackWizardPictureBack(currentPicture);
        confirmExit();
    }

    @Override
    public void onCameraBackPressed(Picture currentPicture) {
        tracker.trackCameraPictureBack(currentPicture);
        view.showPictureWizard(currentPicture);
    }

    @Override
    public void onReviewBackPressed(Picture currentPicture) {
        tracker.trackReviewPictureBack(currentPicture);
        view.showPictureCamera(currentPicture);
    }

    @Override
    public int getPicturesAmount() {
        return interactor.getPicturesAmount();
    }

    @Override
    public int getPicturePosition(Picture currentPicture) {
        return interactor.getPicturePosition(currentPicture);
    }

}
