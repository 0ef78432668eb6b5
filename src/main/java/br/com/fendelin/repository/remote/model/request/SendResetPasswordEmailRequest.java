package br.com.fendelin.repository.remote.model.request;

import com.google.gson.annotations.Expose;

/**
 * Body of POST users/passwords: the address that gets the reset e-mail.
 */
public class SendResetPasswordEmailRequest {

    @Expose
    private final String email;

    public SendResetPasswordEmailRequest(String email) {
        this.email = email;
    }
}
