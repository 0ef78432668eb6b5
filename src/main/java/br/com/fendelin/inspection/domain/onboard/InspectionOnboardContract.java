package br.com.fendelin.inspection.domain.onboard;

import br.com.fendelin.shared.model.inspection.OnlineInspection;

/**
 * Contract for the onboarding screen that starts an inspection or closes.
 */
public interface InspectionOnboardContract {

    interface IView {

        /**
         * Receives the inspection that was passed to onStartInspectionRequired.
         */
        void startInspection(OnlineInspection onlineInspection);

        void exit();

    }

    interface IPresenter {

        /**
         * Invoked by the view when the start is required.
         */
        void onStartInspectionRequired(OnlineInspection onlineInspection);

        /**
         * Invoked by the view when the close is required.
         */
        void onCloseRequired();

    }

    interface ITracker {

        void trackExit();

        void trackStartInspection();

    }

}
