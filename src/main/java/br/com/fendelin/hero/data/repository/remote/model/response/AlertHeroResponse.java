/*
 * Holds the id the server gave a created alert, plus its latitude and longitude. Gson fills the
 * fields from the id, latitude and longitude keys, or the constructor does. The id is kept as a
 * String and the coordinates as doubles.
 */
package br.com.fendelin.hero.data.repository.remote.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * The alert the server created, with the coordinates it was sent with.
 */
public class AlertHeroResponse {

    @SerializedName("id")
    private String id;

    @SerializedName("latitude")
    private double latitude;

    @SerializedName("longitude")
    private double longitude;

    public AlertHeroResponse(String id, double latitude, double longitude) {
        this.id = id;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getId() {
        return id;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

}
