/*
 * The view lists support items for a policy, opens a claim screen for one, or exits; the presenter
 * receives visibility changes and claim requests; the interactor streams a policy's support list.
 */
package br.com.fendelin.wear.domain.policy.support;

import br.com.fendelin.shared.model.wear.PolicySupport;
import br.com.fendelin.shared.model.wear.WearPolicy;

import io.reactivex.Observable;

import java.util.List;

public interface PolicySupportContract {

    interface IView {

        void showSupportList(List<PolicySupport> supportList);

        void showClaimScreen(PolicySupport support);

        void exit();
    }

    interface IPresenter {

        void onViewVisible(WearPolicy policy);

        void onViewGone();

        void onClaimRequired(PolicySupport support);
    }

    interface IInteractor {
        Observable<List<PolicySupport>> getSupportList(WearPolicy policy);
    }
}
