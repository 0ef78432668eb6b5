/*
 * Policy kinds, each bound to its lowercase JSON string for Gson.
 */
package br.com.fendelin.android.sdk.api.model.response;

import com.google.gson.annotations.SerializedName;

public enum PolicyTypeResponse {
    @SerializedName("life") LIFE,
    @SerializedName("home") HOME,
    @SerializedName("auto") AUTO
}
