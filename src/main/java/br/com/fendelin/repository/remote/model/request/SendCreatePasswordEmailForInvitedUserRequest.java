package br.com.fendelin.repository.remote.model.request;

import com.google.gson.annotations.Expose;

/**
 * Body of POST users/invitations: the invited user's address that gets the create-password
 * e-mail.
 */
public class SendCreatePasswordEmailForInvitedUserRequest {

    @Expose
    private final String email;

    public SendCreatePasswordEmailForInvitedUserRequest(String email) {
        this.email = email;
    }
}
