package br.com.fendelin.inspection.domain.exit;

public interface InspectionExitContract {

    interface IView {

        void leaveInspection();

        void exit();

    }

    interface IPresenter {

        /**
         * Invoked by the view when the leave inspection is required.
         */
        void onLeaveInspectionRequired();

        /**
         * Invoked by the view when the exit is required.
         */
        void onExit();

    }

    /**
     * Records the answer to the exit confirmation: confirm or dismiss.
     */
    interface ITracker {

        void trackExitInspection();

        void trackCancelExitInspection();

    }
}
