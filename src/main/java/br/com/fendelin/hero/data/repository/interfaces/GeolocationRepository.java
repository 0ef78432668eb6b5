/*
 * Declares one source of location updates, built from an update interval, a fast update interval
 * and a priority.
 */
package br.com.fendelin.hero.data.repository.interfaces;

import br.com.fendelin.hero.data.repository.local.model.response.GeoLocationResponse;

import io.reactivex.Observable;

public interface GeolocationRepository {
  Observable<GeoLocationResponse> listenLocationChange(int updateIntervalMillis,
                                                       int fastUpdateIntervalMillis,
                                                       int priority);
}
