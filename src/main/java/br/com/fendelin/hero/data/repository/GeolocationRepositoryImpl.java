/*
 * Turns three location-update settings into a GeoLocationRequest and hands it to the injected
 * LocationService. It returns that service's Observable of GeoLocationResponse unchanged, so
 * callers get updates straight from the service.
 */
package br.com.fendelin.hero.data.repository;

import android.support.annotation.NonNull;

import br.com.fendelin.hero.data.repository.interfaces.GeolocationRepository;
import br.com.fendelin.hero.data.repository.local.LocationService;
import br.com.fendelin.hero.data.repository.local.model.request.GeoLocationRequest;
import br.com.fendelin.hero.data.repository.local.model.response.GeoLocationResponse;

import io.reactivex.Observable;

public class GeolocationRepositoryImpl implements GeolocationRepository {

  private LocationService locationService;

  public GeolocationRepositoryImpl(@NonNull LocationService locationService) {
    this.locationService = locationService;
  }

  @Override
  public Observable<GeoLocationResponse> listenLocationChange(int updateIntervalMillis,
                                                              int fastUpdateIntervalMillis,
                                                              int priority) {
    // The three ints go through in the same order with no checks, so any range rules are left to
    // GeoLocationRequest and LocationService.
    GeoLocationRequest request = new GeoLocationRequest(
        updateIntervalMillis,
        fastUpdateIntervalMillis,
        priority
    );
    return locationService.listenLocationChange(request);
  }
}
