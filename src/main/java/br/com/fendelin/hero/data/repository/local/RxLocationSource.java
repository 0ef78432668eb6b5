/*
 * Adapts the play-services fused location API to an RxJava emitter. On subscribe it builds a
 * client through the shared builder and connects. Once connected, it checks location settings and
 * both location permissions before requesting updates, and each failure along the way ends the
 * stream with its own exception. A listener forwards each Location and completes after the
 * requested count, and the cancellable removes updates and disconnects on dispose.
 */
package br.com.fendelin.hero.data.repository.local;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import br.com.fendelin.hero.data.repository.local.gms.GoogleApiClientWrapper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class RxLocationSource implements ObservableOnSubscribe<Location> {

	/**
	 * Raised from the settings callback, holding the Manifest name of the first location
	 * permission found not granted.
	 */
	public static class NoPermissionGrantException extends Exception {
		private String permission;

		public NoPermissionGrantException(String permission) {
			this.permission = permission;
		}

	}

	/**
	 * Package-visible state set in subscribe and read by the inner connection callback, so it must
	 * be assigned before the client connects.
	 */
	GoogleApiClientWrapper apiClientWrapper;
	LocationListener locationListener;
	LocationRequest locationRequest;
	Context context;
	private GoogleApiClientWrapper.Builder builder;

	public RxLocationSource(@NonNull final Context context,
							@NonNull final GoogleApiClientWrapper.Builder builder,
							@NonNull final LocationRequest locationRequest) {
		this.context = context;
		this.builder = builder;
		this.locationRequest = locationRequest;
	}

	@Override
	public void subscribe(final ObservableEmitter<Location> e) throws Exception
	{
		// Both callbacks are kept in locals so the cancellable can unregister the same instances
		// it registered.
		final GoogleApiClient.ConnectionCallbacks connectionCallbacks = new GeolocationConnectionCallback(e);
		final GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener = connectionResult -> e.onError(new GoogleApiClientWrapper.GoogleApiClientConnectionFailedException(connectionResult));

		this.apiClientWrapper = this.builder
				.addConnectionCallbacks(connectionCallbacks)
				.addOnConnectionFailedListener(onConnectionFailedListener)
				.addApi(LocationServices.API)
				.build();

		// The listener is created before connect, because onConnected may request updates with it.
		this.locationListener = new GeolocationListener(e, this.locationRequest);

		this.apiClientWrapper.connect();

		// Tear down the client and listeners when the subscriber disposes
		e.setCancellable(() -> {
			// Teardown runs only while the client is connected or connecting, so it is skipped
			// after a failed or suspended connection; nulling the wrapper makes a second cancel a
			// no-op.
			if (this.apiClientWrapper != null && (this.apiClientWrapper.isConnected() || this.apiClientWrapper.isConnecting())) {
				this.apiClientWrapper.unregisterConnectionCallbacks(connectionCallbacks);
				this.apiClientWrapper.unregisterConnectionFailedListener(onConnectionFailedListener);
				this.apiClientWrapper.removeLocationUpdates(this.locationListener);
				this.apiClientWrapper.disconnect();
				this.apiClientWrapper = null;
			}
		});
	}

	private class GeolocationConnectionCallback implements GoogleApiClient.ConnectionCallbacks {
		private ObservableEmitter<Location> emitter;

		private GeolocationConnectionCallback(final ObservableEmitter<Location> emitter) {
			this.emitter = emitter;
		}

		@Override
		public void onConnected(@Nullable final Bundle bundle) {
			PendingResult<LocationSettingsResult> result = apiClientWrapper.checkIfLocationIsEnabled(locationRequest);

			result.setResultCallback(locationSettingsResult -> {

				final Status status = locationSettingsResult.getStatus();

				switch (status.getStatusCode()) {
					case LocationSettingsStatusCodes.SUCCESS:

						int locationPermission = apiClientWrapper.hasFineLocationPermission(context);
						int coarseLocationPermission = apiClientWrapper.hasCoarseLocationPermission(context);

						// Fine location is checked first, so if both permissions are denied the
						// error names ACCESS_FINE_LOCATION.
						if (locationPermission != PackageManager.PERMISSION_GRANTED) {
							emitter.onError(new NoPermissionGrantException(Manifest.permission.ACCESS_FINE_LOCATION));
						} else if (coarseLocationPermission != PackageManager.PERMISSION_GRANTED) {
							emitter.onError(new NoPermissionGrantException(Manifest.permission.ACCESS_COARSE_LOCATION));
						} else {
							apiClientWrapper.requestLocationUpdates(locationRequest, locationListener);
						}

						break;
					// Any other settings status, such as resolution required, ends the stream and
					// carries the Status for the caller to inspect.
					default:
						emitter.onError(new GoogleApiClientWrapper.LocationDisabledException(status));
				}
			});

		}

		@Override
		public void onConnectionSuspended(final int code) {
			// A suspension is treated as terminal: the stream errors with the cause code rather
			// than waiting for reconnection.
			this.emitter.onError(new GoogleApiClientWrapper.GoogleApiClientConnectionSuspendedException(code));
		}
	}

	private static class GeolocationListener implements LocationListener
	{
		private ObservableEmitter<Location> emitter;
		private LocationRequest request;
		/**
		 * Counts deliveries for this subscription; with numUpdates 3 the third call emits and then
		 * completes, while a numUpdates of 0 never completes from here.
		 */
		private int updateCount;

		private GeolocationListener(final ObservableEmitter<Location> emitter, final LocationRequest request) {
			this.emitter = emitter;
			this.request = request;
		}

		@Override
		public void onLocationChanged(final Location location)
		{
			this.emitter.onNext(location);
			this.updateCount++;
			// Complete once the requested number of updates has been delivered
			if (this.request.getNumUpdates() != 0 && this.updateCount >= this.request.getNumUpdates()) {
				this.emitter.onComplete();
			}
		}
	}

}
