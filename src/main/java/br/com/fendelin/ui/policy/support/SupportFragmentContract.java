/*
 * Defines the three roles of the claim dialog. The presenter receives lifecycle and click events
 * from the fragment, the view receives display and navigation commands from the presenter, and the
 * tracker records whether a claim was started or dismissed.
 */
package br.com.fendelin.ui.policy.support;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import br.com.fendelin.domain.model.ClaimVO;
import br.com.fendelin.shared.model.PolicyType;

public interface SupportFragmentContract {
    interface IPresenter {

        void onViewReady();

        void onStartClaim();

        void onCloseDialog();
    }


    interface IView {

        void setTitle(@NonNull String titleClaim);

        void setDescription(@NonNull String descriptionClaim);

        /**
         * The flag tells whether the claim description has text, so the view can decide whether to
         * show it alongside the price.
         */
        void setCoverageClaim(@Nullable String priceClaim, boolean isCoveredDescriptionNotEmpty);

        void setAssistanceClaim(boolean isCoveredDescriptionNotEmpty);

        void setIcon(@NonNull String icon, @NonNull PolicyType policyType);

        void startClaim(@NonNull ClaimVO claimVO);

        void dismissDialog();
    }

    interface ITracker {

        void trackStartClaim(@NonNull ClaimVO claimVO);

        void trackDismissClaim(@NonNull ClaimVO claimVO);
    }

}
