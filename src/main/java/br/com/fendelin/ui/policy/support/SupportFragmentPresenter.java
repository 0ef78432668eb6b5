/*
 * Drives the claim dialog from one claim given at construction. onViewReady pushes the claim's
 * name, description and icon to the view and picks the coverage or assistance layout. Each button
 * handler first records a tracking event and then acts on the view.
 */
package br.com.fendelin.ui.policy.support;

import br.com.fendelin.domain.model.ClaimVO;

public class SupportFragmentPresenter implements SupportFragmentContract.IPresenter {

    private final SupportFragmentContract.IView view;
    private final SupportFragmentContract.ITracker tracker;
    private ClaimVO claim;

    public SupportFragmentPresenter(SupportFragmentContract.IView view,
                                    SupportFragmentContract.ITracker tracker,
                                    ClaimVO claim) {
        this.view = view;
        this.tracker = tracker;
        this.claim = claim;
    }


    @Override
    public void onViewReady() {
        // setTitle and setIcon are marked non-null in the contract, so the claim must carry a
        // name, an icon URL and a policy type.
        view.setTitle(claim.getName());
        view.setDescription(claim.getDescription());
        view.setIcon(claim.getIconUrl(), claim.getPolicyType());
        // Coverage claims also show a price. The description flag is true only when the
        // description is neither null nor empty.
        if (claim.isCoverage()) {
            view.setCoverageClaim(claim.getPrice(), claim.getDescription() != null && !claim.getDescription().isEmpty());
        } else {
            view.setAssistanceClaim(claim.getDescription() != null && !claim.getDescription().isEmpty());
        }
    }

    @Override
    public void onStartClaim() {
        // The tracking call comes first; startClaim uses the fragment's activity, so it runs
        // before dismissDialog.
        tracker.trackStartClaim(claim);
        view.startClaim(claim);
        view.dismissDialog();
    }

    @Override
    public void onCloseDialog() {
        tracker.trackDismissClaim(claim);
        view.dismissDialog();
    }
}
