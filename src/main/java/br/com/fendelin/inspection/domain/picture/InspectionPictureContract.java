/*
 * Defines the picture-taking flow of an inspection as a view, presenter, tracker and interactor.
 * The presenter receives back and next events from the wizard, camera and review steps, and asks
 * the interactor which Picture comes before or after. It then tells the view which step to show
 * and reports each back or next action to the tracker.
 */
package br.com.fendelin.inspection.domain.picture;

import br.com.fendelin.inspection.data.model.Picture;

public interface InspectionPictureContract {

    interface IView {

        void showPictureWizard(Picture next);

        void showPictureCamera(Picture current);

        void showPictureReview(Picture current, byte[] pictureBytes);

        void showQuestionnaire();

        void showExitConfirmation();

    }

    interface IPresenter {

        void onViewReady();

        void onWizardBackPressed(Picture current);

        void onWizardNext(Picture current);

        void onCameraBackPressed(Picture current);

        void onPictureTaken(Picture current, byte[] pictureBytes);

        void onReviewBackPressed(Picture current);

        /**
         * Receives the same picture and bytes pair that showPictureReview displays, and has the
         * same shape as the interactor's uploadPicture.
         */
        void onPictureAccepted(Picture current, byte[] pictureBytes);

        void onPictureRejected(Picture current);

        void onToolbarBackPressed(Picture current);

        int getPicturesAmount();

        int getPicturePosition(Picture picture);

    }

    interface ITracker {

        void trackWizardPictureBack(Picture current);

        void trackWizardPictureNext(Picture current);

        void trackCameraPictureBack(Picture current);

        void trackCameraPictureNext(Picture current);

        void trackReviewPictureBack(Picture current);

        void trackReviewPictureNext(Picture current);

    }

    /**
     * In the implementation shown here, positions follow Picture's ordinal, so the enum's
     * declaration order sets the sequence of pictures.
     */
    interface IInteractor {

        Picture getNextPicture(Picture current);

        Picture getPreviousPicture(Picture current);

        Picture getFirstPicture();

        Picture getLastPicture();

        void uploadPicture(Picture picture, byte[] pictureBytes);

        boolean hasNextPicture(Picture current);

        boolean hasPreviousPicture(Picture current);

        int getPicturesAmount();

        int getPicturePosition(Picture picture);

    }

}
