/*
 * Declares the four roles of the hero list screen and the calls between them: a view that shows
 * heroes, prompts, loading state and errors; a presenter that takes user actions and view
 * lifecycle events; an interactor that gives hero data and checks as RxJava Single and Completable
 * streams; and a tracker that records analytics events. The interfaces hold no state of their own
 * and fix no order of calls beyond what their implementations do.
 */
package br.com.fendelin.hero.domain.list;

import android.support.annotation.NonNull;

import br.com.fendelin.hero.domain.model.Hero;
import br.com.fendelin.shared.data.repository.permission.PermissionResponse;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface ListHeroContract {
    interface IView {

        void showHeroes(@NonNull List<Hero> heroes);

        void showContactsSelectionScreen();

        void showHeroAlertSuccessMessage();

        void showPermissionsExplanation();

        void showLoading();

        void hideLoading();

        void goToAppSettingsScreen();

        void showPermanentlyDeniedPermissionsMessage();

        void requestUserToFixConnectionError(ConnectionResult result);

        void requestUserToFixLocationStatus(Status status);

        void goToAddHeroScreen(String selectedContact);

        void showFailedToAddHeroMessage();

        void showAdditionDisabledBySizeMessage();

        void showRequestError();

        void showNoHeroRegisteredError();
    }

    interface IPresenter {

        void onUserRequestHeroAddition();

        void onUserSelectedContact(String selectedContact);

        void onUserCanceledContactSelection();

        void onHeroAddedWithSuccess();

        void onUserRequestHeroRemoval(Hero hero);

        void onUserRequestAlertHeroes(@NonNull ORIGIN origin);

        void onPlayServicesErrorFixed(@NonNull ORIGIN origin);

        void onOpenAppSettings();

        void onViewReady();

        void onViewGone();

        void onPermissionsExplanationAgreed();

        /**
         * Where an alert request started. Each constant keeps a fixed label, which trackingName
         * returns; for example WIDGET gives "widget". That label is the kind of origin string the
         * tracker's alert methods take.
         */
        enum ORIGIN {
            APP("In-app"),
            WIDGET("widget"),
            APP_SHORTCUT("Shortcut");

            private String label;

            ORIGIN(@NonNull String label) {
                this.label = label;
            }

            /**
             * Returns the label given in the constant's declaration, not the enum name, so APP
             * gives "In-app" rather than "APP".
             */
            public final String trackingName() {
                return this.label;
            }
        }
    }

    interface IInteractor {
        /**
         * The result of getHeroAdditionStatus. ENABLED means both checks passed. Each DISABLED
         * value names the one check that failed, so callers can pick the matching view message,
         * such as showAdditionDisabledBySizeMessage.
         */
        enum HeroAdditionStatus {
            ENABLED,
            DISABLED_BY_SIZE,
            DISABLED_BY_MISSING_PERMISSIONS
        }

        Single<List<Hero>> getHeroes();

        Completable removeHero(@NonNull String heroId);

        Completable alertHeroes();

        Single<HeroAdditionStatus> getHeroAdditionStatus();

        /**
         * In ListHeroInteractor this asks for the permissions rather than only checking them, so
         * calling it can prompt the user.
         */
        Single<PermissionResponse> arePermissionsGranted();
    }

    interface ITracker {
        void trackHeroRemovalCompleted();

        void trackAlertHeroes(@NonNull String origin);

        void trackSuccessAlertHeroes(@NonNull String origin);

        void trackFailAlertHeroes(@NonNull String origin);

        void trackAddHeroCanceled();
    }
}
