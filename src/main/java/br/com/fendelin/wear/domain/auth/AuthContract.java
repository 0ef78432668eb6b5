/*
 * Declares a Completable that finishes when the user is seen logged out.
 */
package br.com.fendelin.wear.domain.auth;

import io.reactivex.Completable;

public interface AuthContract {

    interface IInteractor {

        Completable onLogout();
    }
}
