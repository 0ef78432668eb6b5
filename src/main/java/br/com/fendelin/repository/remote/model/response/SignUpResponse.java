/*
 * Result of a registration call: the new user's identity, whether email confirmation is still
 * required, and an access token. Only the token has a setter, so it can be replaced after the
 * object is built.
 */
package br.com.fendelin.repository.remote.model.response;

import br.com.fendelin.shared.model.AccessTokenVO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SignUpResponse {

    @Expose
    private String id;
    @Expose
    private String name;
    @Expose
    private String email;
    /**
     * Boxed Boolean, so it reads null rather than false when the key is missing.
     */
    @SerializedName("required_email_confirmation")
    private Boolean requiredEmailConfirmation;
    @Expose
    private String uid;
    @Expose
    private AccessTokenVO token;


    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public Boolean getRequiredEmailConfirmation() {
        return requiredEmailConfirmation;
    }

    public String getUid() {
        return uid;
    }

    public AccessTokenVO getToken() {
        return token;
    }

    public void setToken(AccessTokenVO token) {
        this.token = token;
    }
}
