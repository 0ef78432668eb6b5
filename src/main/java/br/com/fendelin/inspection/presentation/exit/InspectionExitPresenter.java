/*
 * Handles the exit dialog's two outcomes, tracking either an exit or a cancelled exit, and drives
 * the view accordingly.
 */
package br.com.fendelin.inspection.presentation.exit;

import br.com.fendelin.inspection.domain.exit.InspectionExitContract;

public class InspectionExitPresenter implements InspectionExitContract.IPresenter {

    private InspectionExitContract.IView view;
    private InspectionExitContract.ITracker tracker;
    private boolean leaveRequested = false;

    public InspectionExitPresenter(InspectionExitContract.IView view, InspectionExitContract.ITracker tracker) {
        this.view = view;
        this.tracker = tracker;
    }

    @Override
    public void onLeaveInspectionRequired() {
        tracker.trackExitInspection();
        // Set before view.exit(), whose dismissal calls onExit; with the flag true, onExit skips
        // the cancel event, so a confirmed leave is tracked only once.
        leaveRequested = true;
        view.leaveInspection();
        view.exit();
    }

    @Override
    public void onExit() {
        if (!leaveRequested) {
            tracker.trackCancelExitInspection();
            leaveRequested = false;
        }
    }
}
