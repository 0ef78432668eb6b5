/*
 * Roles for the policy list screen: the presenter's onViewReady feeds the view's showPolicies, and
 * ITracker declares nothing.
 */
package br.com.fendelin.ui.account.payment.creditcard.policylist;

import android.support.annotation.NonNull;

import br.com.fendelin.shared.model.PolicyVO;

import java.util.List;

public interface PolicyListContract {

    interface IView {

        void showPolicies(@NonNull List<PolicyVO> policies);

    }

    interface IPresenter {

        void onViewReady();

    }

    interface ITracker {

    }
}
