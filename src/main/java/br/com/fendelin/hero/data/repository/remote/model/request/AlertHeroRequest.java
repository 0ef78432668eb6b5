/*
 * Alert request body that passes latitude and longitude up to AlertRequest and adds a user id,
 * which Gson writes under the JSON key user_id.
 */
package br.com.fendelin.hero.data.repository.remote.model.request;

import com.google.gson.annotations.SerializedName;

public class AlertHeroRequest extends AlertRequest {

    @SerializedName("user_id")
    private String userId;

    public AlertHeroRequest(String userId, double latitude, double longitude) {
        super(latitude, longitude);
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

}
