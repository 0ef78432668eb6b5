/*
 * Declares the roles in hero onboarding. The view shows loading, steps, permission messages,
 * errors and navigation, and the presenter receives its lifecycle and click events. The interactor
 * exposes onboarding state, location permissions, the user's phone and the self alert as RxJava
 * Single or Completable results. The tracker records opened steps, the start of the hero screen
 * and a successful self alert.
 */
package br.com.fendelin.hero.domain.onboarding;

import android.support.annotation.NonNull;

import br.com.fendelin.shared.data.repository.permission.PermissionResponse;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface HeroOnboardingContract {

    interface ITracker {
        void trackOpenStepOfHeroOnboarding(int step);

        void trackStartHeroScreen();

        void trackSelfAlertSuccess(@NonNull String phone);
    }

    interface IPresenter {
        Single<String> onUserPhoneRequested();

        void onSelfTestRequired(String phone);

        void onCloseRequired();

        void onOpenAppSettingsClicked();

        void onPermissionsExplanationAgreed();

        void onViewReady();

        void onViewGone();

        void onOpenPage(int position);

        void onSelfAlertSuccessMessageDismissed();

        void onUserRequestedStartHeroScreen();

        /**
         * Returns a plain boolean instead of a Single, so the caller needs no subscription.
         */
        boolean isValidPhoneNumber(String phone);
    }

    interface IInteractor {
        Single<Boolean> onOnboardingCompleted();

        Single<Boolean> checkOnboardingCompleted();

        Single<PermissionResponse> arePermissionsGranted();

        Single<String> getUserPhoneNumber();

        Completable executeSelfAlert(String input);

        boolean isValidPhoneNumber(String input);
    }

    interface IView {

        void showLoading();

        void hideLoading();

        void showOnboardingSteps();

        void showPermissionsExplanation();

        void goToAppSettingsScreen();

        void showPermanentlyDeniedPermissionsMessage();

        /**
         * These take Google Play services types, so the view can let the user resolve a connection
         * failure or a location settings status.
         */
        void requestUserToFixConnectionError(ConnectionResult result);

        void requestUserToFixLocationStatus(Status locationSettingsStatus);

        void exit();

        void showRequestError();

        void showSelfAlertSuccessMessage();

        void goToHeroesScreen();
    }
}
