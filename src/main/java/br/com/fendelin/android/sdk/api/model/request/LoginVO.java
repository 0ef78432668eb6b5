/*
 * Request body for a token call that carries one of three grant types. Each constructor fills only
 * the fields that its grant needs and leaves the rest null. Gson maps the annotated fields to the
 * snake_case keys.
 */
package br.com.fendelin.android.sdk.api.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginVO {
    public static final String PASSWORD = "password";
    public static final String CLIENT_CREDENTIALS = "client_credentials";
    public static final String REFRESH_TOKEN = "refresh_token";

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

    /**
     * Client-credentials form: only grantType is set, so username, password, refresh token,
     * channel and device all stay null.
     */
    public LoginVO() {
        grantType = CLIENT_CREDENTIALS;
    }

    /**
     * Password grant, where deviceType is fixed to "android" instead of being passed in.
     */
    public LoginVO(String username, String password, String channelId) {
        this.username = username;
        this.password = password;
        this.grantType = PASSWORD;
        this.channelId = channelId;
        this.deviceType = "android";
    }

    /**
     * Refresh grant, where username and password stay null.
     */
    public LoginVO(String refreshToken, String channelId) {
        this.refreshToken = refreshToken;
        this.grantType = REFRESH_TOKEN;
        this.channelId = channelId;
        this.deviceType = "android";
    }

    public String getPassword() {
        return password;
    }

    public String getUsername() { return username; }

    public String getRefreshToken() { return refreshToken; }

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
