/*
 * Contract for the forgot-password dialog: a presenter returning the reset request as a
 * Completable, plus host callbacks.
 */
package br.com.fendelin.ui.password.forget;

import io.reactivex.Completable;

public interface PasswordForgetContract {
    interface IPresenter {
        Completable resetPassword(String email);
    }

    interface IView {
        interface DialogCallback {
            void resetPasswordClicked();
            void resetPassword(Completable event);
        }

        void showLoading();
    }
}
