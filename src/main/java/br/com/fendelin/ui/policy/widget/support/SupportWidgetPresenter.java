package br.com.fendelin.ui.policy.widget.support;

import android.support.annotation.NonNull;

import br.com.fendelin.domain.model.ClaimVO;
import br.com.fendelin.shared.model.PolicyType;
import br.com.fendelin.shared.model.SupportVO;

/**
 * Turns a tile tap into a claim for the tile's policy, tracks it and lets the view open it.
 */
public class SupportWidgetPresenter implements SupportWidgetContract.IPresenter {

    private final SupportWidgetContract.IView view;
    private final SupportWidgetContract.ITracker tracker;

    public SupportWidgetPresenter(SupportWidgetContract.IView view, SupportWidgetContract.ITracker tracker) {
        this.view = view;
        this.tracker = tracker;
    }

    @Override
    public void onSupportClicked(@NonNull SupportVO support, @NonNull PolicyType policyType, @NonNull String policyNumber) {
        ClaimVO claim = new ClaimVO(support, policyType, policyNumber);
        tracker.trackOpenClaim(claim);
        view.openClaim(claim);
    }
}
