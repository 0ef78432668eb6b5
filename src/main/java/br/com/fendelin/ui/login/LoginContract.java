package br.com.fendelin.ui.login;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * Log in with e-mail and password. The view also receives request errors through the
 * OnResponseError given to LoginModule.
 */
public interface LoginContract {

    interface IView {

        /**
         * Used to resolve the failure labels sent to the tracker.
         */
        Context getContext();

        void showLoading();

        void hideLoading();

        void openHome();

        void openForgotPassword(String email);
    }

    interface IPresenter {

        /**
         * Both values are expected to be validated by the view already.
         */
        void login(String email, String password);

        void forgotPassword(String email);

        void onViewGone();
    }

    interface ITracker {

        void trackLoginSuccess(@NonNull String email);

        void trackLoginFailed(@NonNull String error);

        void trackOpenForgotPassword();
    }
}
