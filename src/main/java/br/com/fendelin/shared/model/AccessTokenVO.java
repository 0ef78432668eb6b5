package br.com.fendelin.shared.model;

import com.google.gson.annotations.SerializedName;

/**
 * OAuth token returned by oauth/token, for the user (password and refresh grants) or for the app
 * (client credentials grant, which brings no refresh token).
 */
public class AccessTokenVO {

    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("token_type")
    private String tokenType;
    @SerializedName("refresh_token")
    private String refreshToken;
    /**
     * Lifetime in seconds, boxed, so it stays null when the field is absent from the JSON.
     */
    @SerializedName("expires_in")
    private Integer expiresIn;

    public String getAccessToken() {
        return accessToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public Integer getExpiresIn() {
        return expiresIn;
    }
}
