package br.com.fendelin.hero.data.repository.local.model.request;

/**
 * Settings of a location request: intervals in milliseconds and how many fixes to deliver.
 */
public class GeoLocationRequest {

    private final int interval;
    private final int fastestInterval;
    private final int numUpdates;

    public GeoLocationRequest(int interval, int fastestInterval, int numUpdates) {
        this.interval = interval;
        this.fastestInterval = fastestInterval;
        this.numUpdates = numUpdates;
    }

    public int getInterval() {
        return interval;
    }

    public int getFastestInterval() {
        return fastestInterval;
    }

    public int getNumUpdates() {
        return numUpdates;
    }

}
