/*
 * Defines the roles of the claim description screen. The presenter is told when the view is ready,
 * when it is gone, and when a claim is requested with its text. The view exposes display, loading,
 * error and navigation commands, and the tracker records sent or failed claims. The interactor
 * role adds nothing to IClaimInteractor.
 */
package br.com.fendelin.ui.policy.support.claim.description;

import android.support.annotation.NonNull;

import br.com.fendelin.domain.model.ClaimVO;
import br.com.fendelin.domain.model.PolicyTypeAsset;
import br.com.fendelin.domain.policy.support.claim.IClaimInteractor;
import br.com.fendelin.shared.remote.exception.ClientException;

public interface ClaimDescriptionContract {

    interface IPresenter {

        void onViewReady();

        void onViewGone();

        /**
         * The description is the raw text of the input field, read when the claim button is
         * clicked.
         */
        void requestClaim(@NonNull ClaimVO claimVO, @NonNull String description);
    }

    interface IInteractor extends IClaimInteractor {

    }

    interface IView {

        void setTitle(@NonNull String claimTitleText);

        void setIcon(@NonNull String claimIconUrl, @NonNull PolicyTypeAsset policyTypeAsset);

        void showDescriptionEmptyError();

        void showLoading();

        void hideLoading();

        void handleError(Throwable throwable);

        void onClientException(ClientException e);

        void openClaimFeedbackScreen(@NonNull ClaimVO claimVO, @NonNull String description);

        void closeScreen();
    }

    interface ITracker {

        void trackClaimSent(@NonNull String valueNameInsuranceGroup);

        void trackClaimFailed(@NonNull String description, @NonNull String trackingErrorDescription);
    }
}
