package br.com.fendelin.ui.policy.widget.support;

import android.support.annotation.NonNull;

import br.com.fendelin.domain.model.ClaimVO;
import br.com.fendelin.shared.model.PolicyType;
import br.com.fendelin.shared.model.SupportVO;

/**
 * One coverage or assistance tile of a policy page. A tap opens the claim for that tile.
 */
public interface SupportWidgetContract {

    interface IView {

        void openClaim(@NonNull ClaimVO claim);

    }

    interface IPresenter {

        void onSupportClicked(@NonNull SupportVO support, @NonNull PolicyType policyType, @NonNull String policyNumber);

    }

    interface ITracker {

        void trackOpenClaim(@NonNull ClaimVO claim);

    }
}
