/*
 * Logout body that pairs a token with a channel id. deviceType is always "android", because the
 * field is final and this constructor is the only place that sets it.
 */
package br.com.fendelin.android.sdk.api.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LogoutRequest {

    @Expose
    private String token;

    @SerializedName("channel_id")
    private String channelId;

    @SerializedName("device_type")
    private final String deviceType;

    public LogoutRequest(String token, String channelId) {
        this.deviceType = "android";
        this.token = token;
        this.channelId = channelId;
    }

    public String getToken() {
        return token;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getDeviceType() {
        return deviceType;
    }
}
