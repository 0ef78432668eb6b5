/*
 * Decides what the inspection dialog does on start or exit and records each in the tracker.
 * onStartInspectionRequired tracks the due date, sets inspectionStarted, then asks the view to
 * start and close. That close leads back to onExit, where the flag stops an exit event from also
 * being tracked.
 */
package br.com.fendelin.inspection.presentation.warning;

import br.com.fendelin.inspection.domain.warning.InspectionDialogContract;
import br.com.fendelin.shared.model.inspection.OnlineInspection;

public class InspectionDialogPresenter implements InspectionDialogContract.IPresenter {

    private InspectionDialogContract.IView view;
    private InspectionDialogContract.ITracker tracker;
    private boolean inspectionStarted = false;

    public InspectionDialogPresenter(InspectionDialogContract.IView view, InspectionDialogContract.ITracker tracker) {
        this.view = view;
        this.tracker = tracker;
    }

    @Override
    public void onStartInspectionRequired(OnlineInspection inspection) {
        tracker.trackStartInspection(inspection.dueDate());
        inspectionStarted = true;
        view.startInspection();
        view.exit();
    }

    @Override
    public void onExit() {
        if (!inspectionStarted) {
            tracker.trackExit();
            inspectionStarted = false;
        }

    }
}
