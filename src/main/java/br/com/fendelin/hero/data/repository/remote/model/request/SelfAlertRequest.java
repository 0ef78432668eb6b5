/*
 * Alert request body that passes latitude and longitude up to AlertRequest and adds a phone
 * number, which Gson writes under the JSON key phone.
 */
package br.com.fendelin.hero.data.repository.remote.model.request;

import com.google.gson.annotations.SerializedName;

public class SelfAlertRequest extends AlertRequest {

    @SerializedName("phone")
    private String phone;

    public SelfAlertRequest(String phone, double latitude, double longitude) {
        super(latitude, longitude);
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

}
