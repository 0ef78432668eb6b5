/*
 * Wraps AuthRepository login and logout and republishes each change as a boolean on loginState:
 * true after authentication completes, false after logout. A PublishSubject replays nothing, so
 * listen subscribers see only changes made after they subscribe, not the current state.
 */
package br.com.fendelin.domain.auth;

import br.com.fendelin.repository.interfaces.AuthRepository;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class AuthInteractor {
    private final AuthRepository authRepository;

    final PublishSubject<Boolean> loginState;

    public AuthInteractor(AuthRepository authRepository) {
        this.authRepository = authRepository;
        this.loginState = PublishSubject.create();
    }

    public Completable authenticate(String username, String code) {
        // The true value is emitted only when authentication completes; an error emits nothing.
        return authRepository.authenticateUser(username, code)
            .doOnComplete(() -> loginState.onNext(true));
    }

    public void logout() {
        authRepository.logout();
        loginState.onNext(false);
    }

    public Observable<Boolean> listen() {
        return loginState;
    }
}
