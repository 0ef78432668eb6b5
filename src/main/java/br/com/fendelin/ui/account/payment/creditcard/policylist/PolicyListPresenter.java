/*
 * Presenter that answers onViewReady by reading the policy list from SessionData and passing it
 * straight to the view, with no filtering or threading.
 */
package br.com.fendelin.ui.account.payment.creditcard.policylist;

import br.com.fendelin.shared.cache.SessionData;
import br.com.fendelin.shared.model.PolicyVO;

import java.util.List;

public class PolicyListPresenter implements PolicyListContract.IPresenter {

    private PolicyListContract.IView view;
    private SessionData sessionData;

    public PolicyListPresenter(PolicyListContract.IView view, SessionData sessionData) {
        this.view = view;
        this.sessionData = sessionData;
    }

    @Override
    public void onViewReady() {
        // showPolicies takes a @NonNull list, so SessionData must return a list here.
        List<PolicyVO> policiesVO = sessionData.getPoliciesVO();

        view.showPolicies(policiesVO);
    }
}
