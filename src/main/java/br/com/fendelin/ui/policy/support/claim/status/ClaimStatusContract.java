/*
 * Defines the three roles for the claim-status summary. The presenter asks the interactor for
 * claim statuses as a Single and reacts to taps. In turn it drives the view's visibility, its
 * counter, the list expansion and the move to one claim's detail screen.
 */
package br.com.fendelin.ui.policy.support.claim.status;

import br.com.fendelin.domain.model.ClaimStatus;

import io.reactivex.Single;

import java.util.List;

public interface ClaimStatusContract {

    interface IPresenter {

        Single<List<ClaimStatus>> requestClaimsStatus();

        void onClickNotificationArea(int position, boolean expanded);

        void onClickClaimStatus(ClaimStatus claimStatus, String policyTypeName, int position);
    }

    interface IView {

        void showClaimStatusList();

        void hideClaimStatusList();

        void updateStatusCounter(int count);

        void hideSelf();

        void showSelf();

        void openClaimActivityStatusScreen(ClaimStatus claimStatus);
    }

    interface IInteractor {

        Single<List<ClaimStatus>> loadClaimStatus();
    }
}
