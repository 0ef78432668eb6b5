/*
 * Wraps a play-services GoogleApiClient so callers configure, connect, check settings and
 * permissions, and start or stop fused location updates through one object. The nested Builder
 * only records a connection callback, a failure listener and one API. Its build method passes them
 * to the private constructor, which builds the real client. The three exception types carry the
 * suspension code, the failed ConnectionResult or the settings Status out to Rx error handlers.
 */
package br.com.fendelin.hero.data.repository.local.gms;

import android.Manifest;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;

public class GoogleApiClientWrapper {

    /**
     * Wraps the cause code passed to onConnectionSuspended so it can travel through an error
     * channel.
     */
    public static class GoogleApiClientConnectionSuspendedException extends Exception {
        private int code;

        public GoogleApiClientConnectionSuspendedException(final int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    public static class GoogleApiClientConnectionFailedException extends Exception {
        private ConnectionResult connectionResult;

        public GoogleApiClientConnectionFailedException(final ConnectionResult connectionResult) {
            this.connectionResult = connectionResult;
        }

        public ConnectionResult getConnectionResult() {
            return connectionResult;
        }

    }

    /**
     * Carries the Status of a non-successful location settings check, so callers can find out why
     * the check failed.
     */
    public static class LocationDisabledException extends Exception {
        private Status status;

        public LocationDisabledException(Status status) {
            this.status = status;
        }

        public Status getStatus() {
            return status;
        }

    }

    /**
     * Each add method overwrites a single slot, so calling one twice keeps only the last value,
     * and a reused Builder gives later builds whatever was set most recently.
     */
    public static class Builder {
        private GoogleApiClient.ConnectionCallbacks connectionCallbacks;
        private GoogleApiClient.OnConnectionFailedListener connectionFailedListener;
        private Api<Api.ApiOptions.NoOptions> api;
        private Context context;

        public Builder(@NonNull final Context context) {
            this.context = context;
        }

        public Builder addConnectionCallbacks(final GoogleApiClient.ConnectionCallbacks connectionCallbacks) {
            this.connectionCallbacks = connectionCallbacks;
            return this;
        }

        public Builder addOnConnectionFailedListener(final GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
            this.connectionFailedListener = connectionFailedListener;
            return this;
        }


        public Builder addApi(final Api<Api.ApiOptions.NoOptions> api) {
            this.api = api;
            return this;
        }

        public GoogleApiClientWrapper build() {
            return new GoogleApiClientWrapper(this.context, this.connectionCallbacks, this.connectionFailedListener, this.api);
        }
    }

    private final GoogleApiClient client;

    /**
     * Every build creates a fresh GoogleApiClient, so each wrapper holds one client bound to the
     * callbacks registered at construction.
     */
    private GoogleApiClientWrapper(@NonNull final Context context, @NonNull final GoogleApiClient.ConnectionCallbacks connectionCallbacks, @NonNull final GoogleApiClient.OnConnectionFailedListener connectionFailedListener, @NonNull final Api<Api.ApiOptions.NoOptions> api) {
        this.client = new GoogleApiClient
                .Builder(context)
                .addConnectionCallbacks(connectionCallbacks)
                .addOnConnectionFailedListener(connectionFailedListener)
                .addApi(api)
                .build();
    }

    /**
     * Connection is asynchronous; its outcome arrives through the callbacks given at build time.
     */
    public void connect() {
        this.client.connect();
    }

    public boolean isConnected() {
        return this.client.isConnected();
    }

    public boolean isConnecting() {
        return this.client.isConnecting();
    }

    public void unregisterConnectionCallbacks(final GoogleApiClient.ConnectionCallbacks callbacks) {
        this.client.unregisterConnectionCallbacks(callbacks);
    }

    public void unregisterConnectionFailedListener(final GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        this.client.unregisterConnectionFailedListener(connectionFailedListener);
    }

    public void disconnect() {
        this.client.disconnect();
    }

    /**
     * Returns ActivityCompat's int result, PERMISSION_GRANTED or PERMISSION_DENIED, rather than a
     * boolean; callers compare it themselves.
     */
    public int hasFineLocationPermission(final Context context) {
        return ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public int hasCoarseLocationPermission(final Context context) {
        return ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Call only while the client is connected, since the fused API requires a connected client.
     */
    public void removeLocationUpdates(final LocationListener locationListener) {
        LocationServices.FusedLocationApi.removeLocationUpdates(client, locationListener);
    }

    /**
     * Must be called on a connected client; the listener keeps receiving until
     * removeLocationUpdates is called with the same instance or numUpdates is reached.
     */
    public void requestLocationUpdates(final LocationRequest request, LocationListener locationListener) {
        LocationServices.FusedLocationApi.requestLocationUpdates(client, request, locationListener);
    }

    /**
     * Builds a settings request containing only this LocationRequest and returns the pending
     * check; the result arrives later through the callback the caller sets.
     */
    public PendingResult<LocationSettingsResult> checkIfLocationIsEnabled(final LocationRequest request) {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(request);
        return LocationServices.SettingsApi.checkLocationSettings(client, builder.build());
    }

}
