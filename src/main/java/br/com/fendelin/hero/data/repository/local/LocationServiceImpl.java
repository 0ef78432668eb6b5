/*
 * Turns a GeoLocationRequest into a stream of positions. Its interval, fastest interval and update
 * count are copied into a high-accuracy play-services LocationRequest. An RxLocationSource then
 * emits raw Location objects for each subscriber, and each one is mapped to a GeoLocationResponse.
 */
package br.com.fendelin.hero.data.repository.local;

import android.content.Context;
import android.support.annotation.NonNull;

import br.com.fendelin.hero.data.repository.local.gms.GoogleApiClientWrapper;
import br.com.fendelin.hero.data.repository.local.model.request.GeoLocationRequest;
import br.com.fendelin.hero.data.repository.local.model.response.GeoLocationResponse;

import com.google.android.gms.location.LocationRequest;

import io.reactivex.Observable;

public class LocationServiceImpl implements LocationService {

	private Context context;

	public LocationServiceImpl(@NonNull final Context context) {
		this.context = context;
	}

	@Override
	public Observable<GeoLocationResponse> listenLocationChange(@NonNull final GeoLocationRequest request) {

		// The builder is handed to the sources, and each subscription gets its own source, which
		// builds a new client.
		final GoogleApiClientWrapper.Builder builder = new GoogleApiClientWrapper.Builder(this.context);
		final LocationRequest locationRequest = new LocationRequest();
		locationRequest.setInterval(request.getInterval());
		locationRequest.setFastestInterval(request.getFastestInterval());
		locationRequest.setNumUpdates(request.getNumUpdates());
		locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

		// defer builds the source only when someone subscribes, so no client connects before then;
		// map keeps just latitude and longitude from each Location.
		return Observable
				.defer(() -> Observable.create(new RxLocationSource(this.context, builder, locationRequest)))
				.map(location -> new GeoLocationResponse(location.getLatitude(), location.getLongitude()));
	}

}
