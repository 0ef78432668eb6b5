/*
 * Builds the JSON body for the OAuth token endpoint, where the chosen constructor fixes grant_type
 * and decides which other fields get filled. The no-argument form asks for a client-credentials
 * token, the three-argument form sends a username and password, and the two-argument form sends a
 * stored refresh token. Fields a constructor does not set stay null.
 */
package br.com.fendelin.repository.remote.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * AuthRequest
 * Model class for authentication request
 */

public class AuthRequest {

    /**
     * Values written into grant_type; each constructor picks exactly one of them.
     */
    public static final String PASSWORD           = "password";
    public static final String REFRESH_TOKEN      = "refresh_token";
    public static final String CLIENT_CREDENTIALS = "client_credentials";

    @Expose
    private String username;
    @Expose
    private String password;

    @SerializedName("grant_type")
    private String grantType;
    @SerializedName("refresh_token")
    private String refreshToken;
    @SerializedName("channel_id")
    private String channelId;
    @SerializedName("device_type")
    private String deviceType;

    // Token request
    public AuthRequest() {
        this.grantType = CLIENT_CREDENTIALS;
    }

    // Login request
    public AuthRequest(String username, String password, String channelId) {
        this.username = username;
        this.password = password;
        this.grantType = PASSWORD;
        this.channelId = channelId;
        // Login and refresh requests both send android as device_type, while the
        // client-credentials request leaves it null.
        this.deviceType = "android";
    }

    // Refresh token request
    public AuthRequest(String refreshToken, String channelId) {
        this.refreshToken = refreshToken;
        this.grantType = REFRESH_TOKEN;
        this.channelId = channelId;
        this.deviceType = "android";
    }

    public String getPassword() {
        return password;
    }

    public String getUsername() {
        return username;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getGrantType() {
        return grantType;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getDeviceType() {
        return deviceType;
    }

}
