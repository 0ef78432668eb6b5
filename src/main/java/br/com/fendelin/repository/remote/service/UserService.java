/*
 * Declares the user account calls: reading the current user, plus two email-driven flows. For
 * passwords and for invitations, the POST sends the email and the PUT completes the flow, and each
 * flow uses a single path. The Completable calls report only success or error.
 */
package br.com.fendelin.repository.remote.service;

import br.com.fendelin.repository.remote.model.request.CreatePasswordForInvitationRequest;
import br.com.fendelin.repository.remote.model.request.ResetPasswordRequest;
import br.com.fendelin.repository.remote.model.request.SendCreatePasswordEmailForInvitedUserRequest;
import br.com.fendelin.repository.remote.model.request.SendResetPasswordEmailRequest;
import br.com.fendelin.repository.remote.model.response.UserResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;

public interface UserService {

    @GET("users/me")
    Single<UserResponse> getUser();

    @POST("users/passwords")
    Completable sendResetPasswordEmail(@Body SendResetPasswordEmailRequest body);

    /**
     * Uses the same path as sendResetPasswordEmail; only the HTTP method tells the two calls
     * apart.
     */
    @PUT("users/passwords")
    Completable resetPassword(@Body ResetPasswordRequest resetPasswordRequest);

    @POST("users/invitations")
    Completable sendCreatePasswordEmailForInvitedUser(@Body SendCreatePasswordEmailForInvitedUserRequest body);

    @PUT("users/invitations")
    Completable createPasswordForInvitation(@Body CreatePasswordForInvitationRequest body);

}
