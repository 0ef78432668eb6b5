/*
 * Implements the onboarding steps on top of several repositories, each method returning an RxJava
 * result for the caller to subscribe to. Onboarding completion is saved and read through the hero
 * settings repository. The self alert pairs the given phone with coordinates from a location
 * update and sends them to the hero repository.
 */
package br.com.fendelin.hero.domain.onboarding;

import android.support.annotation.NonNull;

import br.com.fendelin.hero.data.repository.interfaces.GeolocationRepository;
import br.com.fendelin.hero.data.repository.interfaces.HeroRepository;
import br.com.fendelin.hero.data.repository.interfaces.HeroSettingsRepository;
import br.com.fendelin.hero.data.repository.remote.model.request.SelfAlertRequest;
import br.com.fendelin.repository.interfaces.UserRepository;
import br.com.fendelin.repository.remote.model.response.UserResponse;
import br.com.fendelin.shared.data.repository.permission.PermissionRepository;
import br.com.fendelin.shared.data.repository.permission.PermissionResponse;
import br.com.fendelin.shared.presentation.phone.PhoneValidator;

import io.reactivex.Completable;
import io.reactivex.Single;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;

public class HeroOnboardingInteractor implements HeroOnboardingContract.IInteractor {

    final HeroRepository heroRepository;
    private final UserRepository userRepository;
    private final HeroSettingsRepository heroSettingsRepository;
    private final PermissionRepository permissionRepository;
    private final GeolocationRepository geolocationRepository;
    private final PhoneValidator phoneValidator;
    /**
     * Holds fine and coarse location. The same array serves the check in checkOnboardingCompleted
     * and the request in arePermissionsGranted.
     */
    private final String[] locationPermissions;

    public HeroOnboardingInteractor(@NonNull HeroRepository heroRepository,
                                    @NonNull UserRepository userRepository,
                                    @NonNull HeroSettingsRepository heroSettingsRepository,
                                    @NonNull PermissionRepository permissionRepository,
                                    @NonNull GeolocationRepository geolocationRepository,
                                    @NonNull PhoneValidator phoneValidator) {

        locationPermissions = new String[]{ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION};
        this.heroRepository = heroRepository;
        this.userRepository = userRepository;
        this.heroSettingsRepository = heroSettingsRepository;
        this.permissionRepository = permissionRepository;
        this.geolocationRepository = geolocationRepository;
        this.phoneValidator = phoneValidator;
    }

    @Override
    public Single<Boolean> onOnboardingCompleted() {
        return heroSettingsRepository.saveOnboardingCompleted();
    }

    @Override
    public Single<Boolean> checkOnboardingCompleted() {
        // The result is true only when onboarding was saved and all location permissions are
        // granted. For example, saved true with permissions false gives false. An error from
        // either source fails the whole Single.
        return Single.zip(heroSettingsRepository.isOnboardingCompleted(),
                permissionRepository.checkAllPermissionsGranted(locationPermissions),
                (res1, res2) -> res1 && res2);
    }

    @Override
    public Single<PermissionResponse> arePermissionsGranted() {
        // Requests the permissions rather than only checking them.
        return permissionRepository.requestAllPermissions(locationPermissions);
    }

    @Override
    public Single<String> getUserPhoneNumber() {
        // Takes the phone from the first user emission. If the source completes without emitting,
        // firstOrError signals NoSuchElementException.
        return userRepository.getUser()
                .map(UserResponse::getPhone)
                .firstOrError();
    }

    @Override
    public Completable executeSelfAlert(@NonNull String phone) {
        // Each emitted location becomes a SelfAlertRequest carrying the phone, latitude and
        // longitude. The Completable finishes only after the location source and every selfAlert
        // call have completed.
        return geolocationRepository.listenLocationChange(1000, 1000, 1)
                .flatMapCompletable(location -> {
                    SelfAlertRequest request = new SelfAlertRequest(phone, location.getLatitude(), location.getLongitude());
                    return heroRepository.selfAlert(request);
                });
    }

    @Override
    public boolean isValidPhoneNumber(String input) {
        return phoneValidator.isValidPhone(input);
    }
}
