/*
 * Immutable holder for one latitude and longitude pair; both values are fixed when it is
 * constructed and can then only be read.
 */
package br.com.fendelin.hero.data.repository.local.model.response;

public class GeoLocationResponse {

    private final double latitude;
    private final double longitude;

    public GeoLocationResponse(double latitude, double longitude) {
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
