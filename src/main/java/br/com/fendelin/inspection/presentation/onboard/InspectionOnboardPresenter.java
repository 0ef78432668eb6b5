/*
 * Turns each user request from the onboarding view into a tracking call followed by the matching
 * view action. The view and tracker come in through the constructor and are never replaced.
 */
package br.com.fendelin.inspection.presentation.onboard;

import br.com.fendelin.inspection.domain.onboard.InspectionOnboardContract;
import br.com.fendelin.shared.model.inspection.OnlineInspection;

public class InspectionOnboardPresenter implements InspectionOnboardContract.IPresenter {

  private InspectionOnboardContract.IView view;
  private InspectionOnboardContract.ITracker tracker;

  public InspectionOnboardPresenter(InspectionOnboardContract.IView view,
      InspectionOnboardContract.ITracker tracker) {
    this.view = view;
    this.tracker = tracker;
  }

  @Override
  public void onCloseRequired() {
    // The exit is tracked first, because view.exit() finishes the activity.
    tracker.trackExit();
    view.exit();
  }

  @Override
  public void onStartInspectionRequired(OnlineInspection onlineInspection) {
    // The start is tracked before the picture screen is launched.
    tracker.trackStartInspection();
    view.startInspection(onlineInspection);
  }
}
