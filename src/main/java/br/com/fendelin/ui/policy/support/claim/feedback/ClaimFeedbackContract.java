/*
 * Declares the three roles of the claim feedback screen: a presenter driven by view events, a view
 * the presenter sends home, and a tracker the presenter reports the submitted claim to.
 */
package br.com.fendelin.ui.policy.support.claim.feedback;

import android.support.annotation.NonNull;

import br.com.fendelin.domain.model.ClaimVO;

public interface ClaimFeedbackContract {

    interface IPresenter {

        void onViewReady(@NonNull ClaimVO claimVO, @NonNull String description);

        void onReturnHome();
    }

    interface IView {

        void openHomeScreen();
    }

    interface ITracker {

        void trackClaimSuccess(@NonNull ClaimVO claimVO, @NonNull String description);
    }
}
