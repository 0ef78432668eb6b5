/*
 * User account contract: fetching the user as an Observable, plus four Completable steps that make
 * up two password flows. One pair sends a create-password email to an invited user and then sets
 * that password. The other pair sends a reset-password email and then applies the new password.
 */
package br.com.fendelin.repository.interfaces;

import br.com.fendelin.repository.remote.model.request.CreatePasswordForInvitationRequest;
import br.com.fendelin.repository.remote.model.request.ResetPasswordRequest;
import br.com.fendelin.repository.remote.model.request.SendCreatePasswordEmailForInvitedUserRequest;
import br.com.fendelin.repository.remote.model.request.SendResetPasswordEmailRequest;
import br.com.fendelin.repository.remote.model.response.UserResponse;

import io.reactivex.Completable;
import io.reactivex.Observable;

public interface UserRepository {

    Observable<UserResponse> getUser();

    Completable sendCreatePasswordForInvitedUser(SendCreatePasswordEmailForInvitedUserRequest request);

    Completable createPasswordForInvitation(CreatePasswordForInvitationRequest request);

    Completable sendResetPasswordEmail(SendResetPasswordEmailRequest email);

    Completable resetPassword(ResetPasswordRequest password);

}
