/*
 * Home screen contract: the view shows policies, loading, and error or login prompts; the
 * presenter receives lifecycle and user-action callbacks; the tracker records screen opens.
 */
package br.com.fendelin.wear.domain.home;

import br.com.fendelin.shared.model.wear.WearPolicy;

import java.util.List;

public interface HomeContract {

    interface IView {

        void showPolicies(List<WearPolicy> policies);

        void showCommunicationError();

        void showAuthRequiredMessage();

        void showLoading();
    }

    interface IPresenter {

        void onViewReady();

        void onViewVisible();

        void onViewGone();

        void onLoginRequired();

        void onQuotationRequired();
    }

    interface ITracker {
        void trackWearOpen();
    }
}
