/*
 * Stand-in for Google Play services location (play-services-location 15.0.1), written for this
 * project: these machines have no Play services. Fixes and the settings check come from Android's
 * own LocationManager. The served artifact is left out of the app (app/pom.xml).
 * A request listens to the provider of its priority (GPS for high accuracy, else network) on the
 * main thread, starting with the provider's last known fix when there is one, and ends after its
 * number of updates.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class FusedLocationProviderApi {

    private final Map<LocationListener, Fixes> requests = Collections.synchronizedMap(new HashMap<>());

    FusedLocationProviderApi() {
    }

    public PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request,
                                                       LocationListener listener) {
        if (!client.isConnected()) {
            throw new IllegalStateException("GoogleApiClient is not connected yet.");
        }
        removeLocationUpdates(client, listener);
        LocationManager manager = (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
        Fixes fixes = new Fixes(manager, request, listener);
        requests.put(listener, fixes);
        manager.requestLocationUpdates(request.provider(), request.getInterval(), 0f, fixes, Looper.getMainLooper());
        Location last = manager.getLastKnownLocation(request.provider());
        if (last != null) {
            new Handler(Looper.getMainLooper()).post(() -> fixes.onLocationChanged(last));
        }
        return new Answered<>(new Status(CommonStatusCodes.SUCCESS));
    }

    public PendingResult<Status> removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
        Fixes fixes = requests.remove(listener);
        if (fixes != null) {
            fixes.stop();
        }
        return new Answered<>(new Status(CommonStatusCodes.SUCCESS));
    }

    /** One request: hands the platform's fixes on until it has given its number of updates. */
    private static final class Fixes implements android.location.LocationListener {
        private final LocationManager manager;
        private final LocationRequest request;
        private final LocationListener listener;
        private int given;
        private boolean stopped;

        Fixes(LocationManager manager, LocationRequest request, LocationListener listener) {
            this.manager = manager;
            this.request = request;
            this.listener = listener;
        }

        @Override
        public void onLocationChanged(Location location) {
            if (stopped) {
                return;
            }
            if (++given >= request.getNumUpdates()) {
                stop();
            }
            listener.onLocationChanged(location);
        }

        void stop() {
            stopped = true;
            manager.removeUpdates(this);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    }
}
