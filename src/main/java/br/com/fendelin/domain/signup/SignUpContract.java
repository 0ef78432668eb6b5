/*
 * Declares the sign-up contract: a presenter whose signUp returns an RxJava Completable, a view
 * that shows and hides loading, and a tracker for account-creation sent, success and failure
 * events.
 */
package br.com.fendelin.domain.signup;

import android.support.annotation.NonNull;

import io.reactivex.Completable;

public interface SignUpContract {

    interface IPresenter {

        Completable signUp(String name, String email, String cpf, String password);
    }

    interface IView {

        void showLoading();

        void hideLoading();
    }

    interface ITracker {

        void trackCreateAccountSent();

        void trackCreateAccountSuccess();

        void trackCreateAccountFailed(@NonNull String failureType);

    }
}
