/*
 * Turns the password form into Completables from UserRepository. Each method wraps the token,
 * password and confirmation in a request object and attaches the two schedulers given to the
 * constructor.
 */
package br.com.fendelin.ui.password.reset;

import br.com.fendelin.repository.interfaces.UserRepository;
import br.com.fendelin.repository.remote.model.request.CreatePasswordForInvitationRequest;
import br.com.fendelin.repository.remote.model.request.ResetPasswordRequest;

import io.reactivex.Completable;
import io.reactivex.Scheduler;

/**
 * Sends the new password with the link's token: PUT users/passwords to reset, PUT
 * users/invitations to create one.
 */
public class ResetPasswordPresenter implements ResetPasswordContract.IPresenter {

    private final UserRepository userRepository;
    private final Scheduler mainScheduler;
    private final Scheduler ioScheduler;

    public ResetPasswordPresenter(UserRepository userRepository, Scheduler mainScheduler, Scheduler ioScheduler) {
        this.userRepository = userRepository;
        this.mainScheduler = mainScheduler;
        this.ioScheduler = ioScheduler;
    }

    @Override
    public Completable resetPassword(String token, String password, String passwordConfirmation) {
        // Nothing here checks for null or empty values or compares password with
        // passwordConfirmation. All three strings go into the request exactly as given. Each call
        // builds a new Completable, so a call whose result is never subscribed sends nothing.
        return userRepository.resetPassword(new ResetPasswordRequest(token, password, passwordConfirmation))
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler);
    }

    @Override
    public Completable createPasswordForInvitation(String token, String password, String passwordConfirmation) {
        return userRepository.createPasswordForInvitation(new CreatePasswordForInvitationRequest(token, password, passwordConfirmation))
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler);
    }
}
