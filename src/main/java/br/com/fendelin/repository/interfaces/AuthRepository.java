/*
 * Authentication contract: sign in a user with credentials, authenticate the client itself, and
 * log out.
 */
package br.com.fendelin.repository.interfaces;

import io.reactivex.Completable;

public interface AuthRepository {
    Completable authenticateUser(String email, String password);
    Completable authenticateClient();
    void logout();
}
