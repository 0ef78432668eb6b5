/*
 * Forwards the screen's events. When the view is ready it passes the claim and description
 * straight to the tracker, and on return home it asks the view to open the home screen. It holds
 * no other state.
 */
package br.com.fendelin.ui.policy.support.claim.feedback;

import android.support.annotation.NonNull;

import br.com.fendelin.domain.model.ClaimVO;

public class ClaimFeedbackPresenter implements ClaimFeedbackContract.IPresenter {

    private final ClaimFeedbackContract.IView view;
    private final ClaimFeedbackContract.ITracker tracker;

    public ClaimFeedbackPresenter(final ClaimFeedbackContract.IView view,
        final ClaimFeedbackContract.ITracker tracker) {
        this.view = view;
        this.tracker = tracker;
    }

    @Override
    public void onViewReady(@NonNull final ClaimVO claimVO, @NonNull final String description) {
        // The arguments go to the tracker unchecked, and tracking happens on each call, so each
        // creation of the activity reports again.
        tracker.trackClaimSuccess(claimVO, description);
    }

    @Override
    public void onReturnHome() {
        view.openHomeScreen();
    }
}
