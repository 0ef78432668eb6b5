/*
 * Declares the contract for turning a location request into an Observable stream of geographic
 * positions.
 */
package br.com.fendelin.hero.data.repository.local;

import android.support.annotation.NonNull;

import br.com.fendelin.hero.data.repository.local.model.request.GeoLocationRequest;
import br.com.fendelin.hero.data.repository.local.model.response.GeoLocationResponse;

import io.reactivex.Observable;

public interface LocationService {
	Observable<GeoLocationResponse> listenLocationChange(@NonNull GeoLocationRequest request);

}
