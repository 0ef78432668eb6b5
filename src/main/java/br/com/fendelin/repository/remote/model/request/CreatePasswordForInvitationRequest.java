package br.com.fendelin.repository.remote.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of PUT users/invitations. The token comes from the create_password deep link of the
 * invitation e-mail.
 */
public class CreatePasswordForInvitationRequest {

    @SerializedName("invitation_token")
    private final String invitationToken;
    @Expose
    private final String password;
    @SerializedName("password_confirmation")
    private final String passwordConfirmation;

    public CreatePasswordForInvitationRequest(String invitationToken, String password, String passwordConfirmation) {
        this.invitationToken = invitationToken;
        this.password = password;
        this.passwordConfirmation = passwordConfirmation;
    }
}
