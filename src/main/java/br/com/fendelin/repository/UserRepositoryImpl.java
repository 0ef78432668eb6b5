/*
 * Supplies the current user and the password calls, with SessionData as a local cache of user
 * fields. getUser answers from that cache when it reports data. Otherwise it subscribes to one
 * shared, delayed remote request built in the constructor and copies each emitted user into the
 * cache. Each password operation first makes sure an app token exists through AuthRepository, and
 * only then runs its UserService call.
 */
package br.com.fendelin.repository;

import br.com.fendelin.repository.interfaces.AuthRepository;
import br.com.fendelin.repository.interfaces.UserRepository;
import br.com.fendelin.repository.remote.model.request.CreatePasswordForInvitationRequest;
import br.com.fendelin.repository.remote.model.request.ResetPasswordRequest;
import br.com.fendelin.repository.remote.model.request.SendCreatePasswordEmailForInvitedUserRequest;
import br.com.fendelin.repository.remote.model.request.SendResetPasswordEmailRequest;
import br.com.fendelin.repository.remote.model.response.UserResponse;
import br.com.fendelin.repository.remote.service.UserService;
import br.com.fendelin.shared.cache.SessionData;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class UserRepositoryImpl implements UserRepository {

    private final UserService userService;
    final SessionData sessionData;
    private final AuthRepository authRepository;

    /**
     * Built once; with share, subscribers that overlap reuse one upstream request, and a
     * subscription after it completes starts a new call. delay also moves emissions onto RxJava's
     * computation scheduler.
     */
    private final Observable<UserResponse> userObservable;

    public UserRepositoryImpl(UserService userService, SessionData sessionData, AuthRepository authRepository) {
        this.userService = userService;
        this.sessionData = sessionData;
        this.authRepository = authRepository;

        // Single shared user request, emitted after a 100 ms delay
        userObservable = userService.getUser()
                .toObservable()
                .delay(100, TimeUnit.MILLISECONDS)
                .share();
    }

    @Override
    public Observable<UserResponse> getUser() {
        // Serve the cached session data when present; otherwise fetch the user and cache it
        return sessionData.hasCache() ?
                Observable.just(new UserResponse(
                        sessionData.getId(),
                        sessionData.getName(),
                        sessionData.getEmail(),
                        sessionData.getPhone(),
                        sessionData.getReferralLink(),
                        sessionData.getFacebookAccessToken(),
                        sessionData.hasPrepaidCardAvailable()
                )) :
                userObservable
                        .doOnNext(response -> {
                            // doOnNext runs before the response reaches downstream observers, so
                            // the cache is already filled when a subscriber receives it.
                            sessionData.setId(response.getId());
                            sessionData.setName(response.getName());
                            sessionData.setEmail(response.getEmail());
                            sessionData.setPhone(response.getPhone());
                            sessionData.setReferralLink(response.getReferralLink());
                            sessionData.setFacebookAccessToken(response.getFacebookAccessToken());
                            sessionData.setHasPrepaidCardAvailable(response.hasPrepaidCardAvailable());
                        });
    }

    @Override
    public Completable sendResetPasswordEmail(SendResetPasswordEmailRequest request) {
        // concatArray subscribes to the request only after client authentication completes, and an
        // authentication error ends the chain. Both Completables are created at call time, so the
        // token check reflects that moment.
        return Completable.concatArray(authRepository.authenticateClient(), userService.sendResetPasswordEmail(request));
    }

    @Override
    public Completable resetPassword(ResetPasswordRequest request) {
        // Same order as sendResetPasswordEmail: client authentication first, then the reset call.
        return Completable.concatArray(authRepository.authenticateClient(), userService.resetPassword(request));
    }

    @Override
    public Completable sendCreatePasswordForInvitedUser(SendCreatePasswordEmailForInvitedUserRequest request) {
        // Client authentication is completed before the invitation email request is subscribed.
        return Completable.concatArray(authRepository.authenticateClient(), userService.sendCreatePasswordEmailForInvitedUser(request));
    }

    @Override
    public Completable createPasswordForInvitation(CreatePasswordForInvitationRequest request) {
        // Sends the password creation only after client authentication completes.
        return Completable.concatArray(authRepository.authenticateClient(), userService.createPasswordForInvitation(request));
    }
}
