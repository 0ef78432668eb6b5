package br.com.fendelin.repository.remote.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of PUT users/passwords. The token comes from the reset_password deep link of the e-mail.
 */
public class ResetPasswordRequest {

    @SerializedName("reset_password_token")
    private final String resetPasswordToken;
    @Expose
    private final String password;
    @SerializedName("password_confirmation")
    private final String passwordConfirmation;

    public ResetPasswordRequest(String resetPasswordToken, String password, String passwordConfirmation) {
        this.resetPasswordToken = resetPasswordToken;
        this.password = password;
        this.passwordConfirmation = passwordConfirmation;
    }
}
