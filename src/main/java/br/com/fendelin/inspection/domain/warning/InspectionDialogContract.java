/*
 * Declares the presenter, view and tracker roles of the inspection warning dialog, whose two
 * outcomes are exiting and starting the inspection.
 */
package br.com.fendelin.inspection.domain.warning;

import br.com.fendelin.shared.model.inspection.OnlineInspection;

import java.util.Date;

public interface InspectionDialogContract {

    interface IPresenter {
        void onExit();

        void onStartInspectionRequired(OnlineInspection onlineInspection);
    }

    interface IView {
        void startInspection();

        void exit();
    }

    interface ITracker {
        void trackExit();

        void trackStartInspection(Date inspectionDate);
    }

}
