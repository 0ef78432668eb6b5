/*
 * Support claim contract: the presenter takes a support item with a description, policy type and
 * reason; the interactor sends these as a claim and returns a Completable; the view shows sending,
 * success or fault messages and exits.
 */
package br.com.fendelin.wear.domain.policy.support.claim;

import br.com.fendelin.shared.model.wear.PolicySupport;
import br.com.fendelin.shared.model.wear.WearPolicyType;

import io.reactivex.Completable;

public interface SupportClaimContract {

    interface IPresenter {

        void onClaimRequired();

        void onViewVisible();

        void onViewGone();

        void claimSupport(PolicySupport support,
                          String description, WearPolicyType type, String reason);

    }

    interface IInteractor {

        Completable claimSupport(PolicySupport support, String description,
                                  WearPolicyType type, String reason);

    }

    interface IView {

        void showSuccessfulMessage();

        void exit();

        void showFaultMessage();

        void showSendingDialog();
    }
}
