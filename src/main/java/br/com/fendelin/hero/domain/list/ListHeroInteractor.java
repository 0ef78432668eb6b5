/*
 * Builds the hero list screen's data operations by combining the hero, user, permission and
 * geolocation repositories into RxJava streams. Listing and removal pass straight to the hero
 * repository, with listing mapped to domain heroes. Alerting zips the current user with location
 * updates to build each alert request. Addition status checks first the hero count limit and then
 * contact permission. Nothing runs until a caller subscribes to the returned stream.
 */
package br.com.fendelin.hero.domain.list;

import android.support.annotation.NonNull;

import br.com.fendelin.hero.data.repository.interfaces.GeolocationRepository;
import br.com.fendelin.hero.data.repository.interfaces.HeroRepository;
import br.com.fendelin.hero.data.repository.local.model.response.GeoLocationResponse;
import br.com.fendelin.hero.data.repository.mapper.HeroMapper;
import br.com.fendelin.hero.data.repository.remote.model.request.AlertHeroRequest;
import br.com.fendelin.hero.domain.model.Hero;
import br.com.fendelin.repository.interfaces.UserRepository;
import br.com.fendelin.shared.data.repository.permission.PermissionRepository;
import br.com.fendelin.shared.data.repository.permission.PermissionResponse;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public class ListHeroInteractor implements ListHeroContract.IInteractor {

    /**
     * The one permission addition depends on. The same array is used for the silent check in
     * getHeroAdditionStatus and for the request in arePermissionsGranted, so the two always agree.
     */
    final String[] permissions = new String[]{"android.permission.READ_CONTACTS"};
    /**
     * The exclusive upper bound on stored heroes. With 4 heroes, 4 < 5 allows addition; with 5,
     * the check fails and the status is DISABLED_BY_SIZE.
     */
    private final int maxHeroCount = 5;
    private final HeroRepository heroRepository;
    private final UserRepository userRepository;
    private final GeolocationRepository geolocationRepository;
    private HeroMapper heroMapper;
    final PermissionRepository permissionRepository;

    public ListHeroInteractor(@NonNull HeroRepository heroRepository,
                              @NonNull UserRepository userRepository,
                              @NonNull PermissionRepository permissionRepository,
                              @NonNull GeolocationRepository geolocationRepository,
                              @NonNull HeroMapper heroMapper) {

        this.heroRepository = heroRepository;
        this.userRepository = userRepository;
        this.permissionRepository = permissionRepository;
        this.geolocationRepository = geolocationRepository;
        this.heroMapper = heroMapper;
    }

    @Override
    public Completable removeHero(@NonNull String heroId) {
        return this.heroRepository.removeHero(heroId);
    }

    @Override
    public Completable alertHeroes() {
        Observable<GeoLocationResponse> requestLocation = this.geolocationRepository.listenLocationChange(1000, 1000, 1);
        // zip pairs the user and location emissions by position, so each request needs one of
        // each. If either source completes, no more requests are built.
        Observable<AlertHeroRequest> requestStream = Observable.zip(
                this.userRepository.getUser(),
                requestLocation,
                (userResponse, geoLocationResponse) ->
                        new AlertHeroRequest(userResponse.getId(), geoLocationResponse.getLatitude(), geoLocationResponse.getLongitude()));
        // Each built request becomes one repository alert call. The Completable finishes only
        // after the zipped stream ends and every alert call has finished, and it fails if any of
        // them fails.
        return requestStream.flatMapCompletable(this.heroRepository::alertHeroes);
    }

    @Override
    public Single<ListHeroContract.IInteractor.HeroAdditionStatus> getHeroAdditionStatus() {
        // The size check runs before the permission check. So a full list reports DISABLED_BY_SIZE
        // even when the permission is also missing, and the permission repository is not queried
        // in that case.
        return heroRepository.getHeroes()
                .map(heroes -> heroes.size() < maxHeroCount)
                .flatMap(
                        canAddMoreHeroes -> {
                            if (canAddMoreHeroes) {
                                // This only checks the permission and never prompts. A false
                                // result gives DISABLED_BY_MISSING_PERMISSIONS, which a caller can
                                // resolve through arePermissionsGranted.
                                return permissionRepository.checkAllPermissionsGranted(permissions)
                                        .map(arePermissionsGranted -> arePermissionsGranted
                                                ? ListHeroContract.IInteractor.HeroAdditionStatus.ENABLED
                                                : ListHeroContract.IInteractor.HeroAdditionStatus.DISABLED_BY_MISSING_PERMISSIONS);
                            } else {
                                return Single.just(ListHeroContract.IInteractor.HeroAdditionStatus.DISABLED_BY_SIZE);
                            }
                        }
                );
    }

    @Override
    public Single<PermissionResponse> arePermissionsGranted() {
        return permissionRepository.requestAllPermissions(permissions);
    }

    @Override
    public Single<List<Hero>> getHeroes() {
        // Reads the stored heroes and maps the whole list into domain Hero objects with the
        // injected mapper.
        return heroRepository.getHeroes().map(heroMapper::map);
    }


}
