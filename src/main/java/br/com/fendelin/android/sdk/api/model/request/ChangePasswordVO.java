/*
 * Holds the three password strings for the change-password request. Gson writes them under the
 * snake_case keys in the annotations, and because the fields are final and have no getters, their
 * values are fixed at construction.
 */
package br.com.fendelin.android.sdk.api.model.request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of PUT profiles/update_password. Field errors in the response use these same keys.
 */
public class ChangePasswordVO {

    @SerializedName("current_password")
    private final String currentPassword;

    @SerializedName("password")
    private final String password;

    @SerializedName("password_confirmation")
    private final String passwordConfirmation;

    public ChangePasswordVO(String currentPassword, String password, String passwordConfirmation) {
        this.currentPassword = currentPassword;
        this.password = password;
        this.passwordConfirmation = passwordConfirmation;
    }
}
