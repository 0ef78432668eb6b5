/*
 * Signs in either a user or the app itself through AuthService, and saves the returned token
 * through AuthProvider when the request succeeds. User sign-in attaches the push channel id stored
 * by NotificationRepository. Client sign-in sends no request when AuthProvider already holds a
 * valid app token. Logout is handed straight to AuthProvider.
 */
package br.com.fendelin.repository;

import android.support.annotation.NonNull;

import br.com.fendelin.repository.interfaces.AuthRepository;
import br.com.fendelin.repository.interfaces.NotificationRepository;
import br.com.fendelin.repository.remote.model.request.AuthRequest;
import br.com.fendelin.repository.remote.service.AuthService;
import br.com.fendelin.shared.AuthProvider;

import io.reactivex.Completable;

public class AuthRepositoryImpl implements AuthRepository {

    private final AuthService authService;
    private final AuthProvider authProvider;
    private final NotificationRepository notificationRepository;


    public AuthRepositoryImpl(@NonNull AuthService authService, @NonNull AuthProvider authProvider, @NonNull NotificationRepository notificationRepository) {
        this.authService = authService;
        this.authProvider = authProvider;
        this.notificationRepository = notificationRepository;
    }

    @Override
    public Completable authenticateUser(String email, String password) {
        // The push channel id is read when this method is called, not at subscription, and may be
        // null if none was saved; the token is stored before the Completable completes.
        return authService
                .authenticate(new AuthRequest(email, password, notificationRepository.getUserPushChannelId()))
                .doOnSuccess(authProvider::saveUserAccessToken)
                .toCompletable();
    }

    @Override
    public Completable authenticateClient() {
        // The token check runs at call time, so a valid token gives an already-completed
        // Completable and no request is made.
        return authProvider.hasValidAppAccessToken() ?
                Completable.complete() :
                authService
                        .authenticate(new AuthRequest())
                        .doOnSuccess(authProvider::saveAppAccessToken)
                        .toCompletable();
    }

    @Override
    public void logout() {
        authProvider.logout();
    }
}
