/*
 * Presents the claim-status summary. It wraps the interactor's load so that the view is shown or
 * hidden and its counter set once the list arrives. It toggles the list when the notification area
 * is tapped and opens a claim's detail screen, sending an analytics event for each tap.
 */
package br.com.fendelin.ui.policy.support.claim.status;

import android.support.annotation.NonNull;

import br.com.fendelin.domain.analytics.AnalyticsHandler;
import br.com.fendelin.domain.analytics.event.AnalyticsEvent;
import br.com.fendelin.domain.model.ClaimStatus;

import io.reactivex.Single;

import java.util.List;

public class ClaimStatusPresenter implements ClaimStatusContract.IPresenter {

    final ClaimStatusContract.IView view;
    private final ClaimStatusContract.IInteractor interactor;

    public ClaimStatusPresenter(@NonNull ClaimStatusContract.IView view,
                                @NonNull ClaimStatusContract.IInteractor interactor) {
        this.view = view;
        this.interactor = interactor;
    }

    @Override
    public Single<List<ClaimStatus>> requestClaimsStatus() {
        // These side effects run only once the caller subscribes. A null list counts as zero, so
        // three items show the view with counter 3, while null or empty hides it and sets 0. On
        // error the view is hidden and the counter is left unchanged.
        return interactor.loadClaimStatus().doOnSuccess(claimStatuses -> {
            final int size = claimStatuses != null ? claimStatuses.size() : 0;
            if (size > 0) {
                view.showSelf();
            } else {
                view.hideSelf();
            }
            view.updateStatusCounter(size);
        }).doOnError(throwable -> view.hideSelf());
    }

    @Override
    public void onClickNotificationArea(int claimsStatusAmount, boolean expanded) {
        // expanded is the state before the tap, so true collapses the list and false opens it. The
        // first argument is reported as the amount in the open event.
        if (expanded) {
            view.hideClaimStatusList();
            AnalyticsHandler.trackEvent(new AnalyticsEvent.CloseClaimStatusContent());
        } else {
            view.showClaimStatusList();
            AnalyticsHandler.trackEvent(new AnalyticsEvent.OpenClaimStatusContent(claimsStatusAmount));
        }
    }

    @Override
    public void onClickClaimStatus(ClaimStatus claimStatus, String policyTypeName, int position) {
        AnalyticsHandler.trackEvent(new AnalyticsEvent.OpenClaimStatusDetail(claimStatus.getLastStatus().getValue(), policyTypeName, position));
        view.openClaimActivityStatusScreen(claimStatus);
    }
}
