/*
 * Pair of coordinates that Gson writes as a JSON object with latitude and longitude keys. Values
 * are set only by the constructor and have no setters.
 */
package br.com.fendelin.hero.data.repository.remote.model.request;

import com.google.gson.annotations.SerializedName;

public class AlertRequest {

    @SerializedName("latitude")
    private double latitude;

    @SerializedName("longitude")
    private double longitude;

    public AlertRequest(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

}
