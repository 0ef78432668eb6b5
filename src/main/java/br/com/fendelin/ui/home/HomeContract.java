/*
 * Contract for the home screen, split into a view, a presenter and a tracker. The presenter's load
 * methods return RxJava Singles for the profile and the policy list, and its on* methods receive
 * view lifecycle and user events. The view exposes loading, badge, support menu and inspection
 * dialog operations.
 */
package br.com.fendelin.ui.home;

import android.support.annotation.NonNull;

import br.com.fendelin.repository.remote.model.response.UserResponse;
import br.com.fendelin.shared.model.PolicyVO;
import br.com.fendelin.shared.model.inspection.OnlineInspection;

import io.reactivex.Single;

import java.util.List;

public interface HomeContract {

    interface IView {
        void showPoliciesLoading();
        void hidePoliciesLoading();
        void showSupportMenu();
        void hideMenuBadge();
        void showMenuBadge();
        void changeSupportBadgeVisibility(boolean show);
        void showNotificationCenterBadge();
        void hideNotificationCenterBadge();
        void showInspectionDialog(OnlineInspection inspection);
    }

    interface IPresenter {
        /**
         * Each Single emits one value or one error.
         */
        Single<UserResponse> loadProfile();
        Single<List<PolicyVO>> loadPolicies();
        void onChatSupportClicked();
        void onRefreshNotificationCenterBadge();
        void onViewShown();
        void onViewHidden();
        void onMenuReady();
        void onViewDestroyed();
    }

    interface ITracker {
        /**
         * trackGuestLogged takes no policies. trackUserLogged requires a non-null list.
         */
        void trackGuestLogged();
        void trackUserLogged(@NonNull List<PolicyVO> policies);
    }
}
