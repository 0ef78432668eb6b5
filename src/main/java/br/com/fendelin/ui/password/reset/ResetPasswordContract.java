package br.com.fendelin.ui.password.reset;

import io.reactivex.Completable;

/**
 * New password from an e-mail link: reset_password links carry a reset token, create_password
 * links (invited users) an invitation token.
 */
public interface ResetPasswordContract {

    interface IPresenter {

        /**
         * Both requests run on the IO scheduler and report on the main thread. Nothing is sent
         * until subscription.
         */
        Completable resetPassword(String token, String password, String passwordConfirmation);

        Completable createPasswordForInvitation(String token, String password, String passwordConfirmation);
    }
}
