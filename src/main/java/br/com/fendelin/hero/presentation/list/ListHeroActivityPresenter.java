/*
 * Drives the hero list screen: each lifecycle or user event from the view starts an interactor
 * call that runs on ioScheduler and reports back on uiScheduler. The presenter then maps each
 * result to view methods and tracker events. Each request kind keeps its own Disposable; starting
 * that request again disposes the earlier subscription, and onViewGone disposes all five so no
 * callback reaches a departed view. Adding a hero goes from the addition status check, through the
 * permission check when needed, to contact selection and the add screen, and
 * onHeroAddedWithSuccess reloads the list.
 */
package br.com.fendelin.hero.presentation.list;

import android.support.annotation.NonNull;

import br.com.fendelin.hero.data.repository.interfaces.HeroRepository;
import br.com.fendelin.hero.data.repository.local.gms.GoogleApiClientWrapper;
import br.com.fendelin.hero.domain.list.ListHeroContract;
import br.com.fendelin.hero.domain.model.Hero;
import br.com.fendelin.shared.presentation.phone.PhoneFormatter;

import com.crashlytics.android.Crashlytics;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ListHeroActivityPresenter implements ListHeroContract.IPresenter {

    @NonNull
    final ListHeroContract.IView view;

    @NonNull
    private final ListHeroContract.IInteractor interactor;

    @NonNull
    private final Scheduler uiScheduler;

    @NonNull
    private final Scheduler ioScheduler;

    @NonNull
    final ListHeroContract.ITracker tracker;

    @NonNull
    final PhoneFormatter phoneFormatter;

    /**
     * Each of the five Disposables below holds the latest subscription of one request kind; each
     * stays null until that request first runs, which disposeQuietly tolerates.
     */
    private Disposable addHeroDisposable;

    private Disposable permissionsDisposable;

    private Disposable heroesDisposable;

    private Disposable removalDisposable;

    private Disposable alertDisposable;

    public ListHeroActivityPresenter(@NonNull final ListHeroContract.IView view,
                                     @NonNull final ListHeroContract.IInteractor interactor,
                                     @NonNull final ListHeroContract.ITracker tracker,
                                     @NonNull final Scheduler uiScheduler,
                                     @NonNull final Scheduler ioScheduler,
                                     @NonNull final PhoneFormatter phoneFormatter) {
        this.view = view;
        this.interactor = interactor;
        this.tracker = tracker;
        this.uiScheduler = uiScheduler;
        this.ioScheduler = ioScheduler;
        this.phoneFormatter = phoneFormatter;
    }

    @Override
    public void onViewReady() {
        // The list is fetched as soon as the view reports it is ready, with no cached copy kept
        // here.
        loadHeroes();
    }

    @Override
    public void onViewGone() {
        // The five subscriptions are independent, so disposal order does not matter; any still
        // running is cut off before it can call the view.
        disposeQuietly(addHeroDisposable);
        disposeQuietly(permissionsDisposable);
        disposeQuietly(heroesDisposable);
        disposeQuietly(removalDisposable);
        disposeQuietly(alertDisposable);
    }

    @Override
    public void onUserRequestAlertHeroes(@NonNull final ORIGIN origin) {
        tracker.trackAlertHeroes(origin.trackingName());
        // Disposing first means a repeated request cancels the earlier one, so only the newest
        // result reaches the view; loading is shown before subscribing so both callbacks can hide
        // it.
        disposeQuietly(alertDisposable);
        showLoadingState();

        alertDisposable = interactor.alertHeroes()
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(() -> {
                    hideLoadingState();
                    tracker.trackSuccessAlertHeroes(origin.trackingName());
                    view.showHeroAlertSuccessMessage();
                }, throwable -> {
                    Crashlytics.logException(throwable);
                    tracker.trackFailAlertHeroes(origin.trackingName());
                    hideLoadingState();
                    // Connection failures hand their ConnectionResult to the view so the user can
                    // resolve it, location-disabled errors hand over their status, a missing hero
                    // gets its own message, and suspended connections or any other error get the
                    // generic request error.
                    if (throwable instanceof GoogleApiClientWrapper.GoogleApiClientConnectionFailedException) {
                        GoogleApiClientWrapper.GoogleApiClientConnectionFailedException connectionFailedException = ((GoogleApiClientWrapper.GoogleApiClientConnectionFailedException) throwable);
                        view.requestUserToFixConnectionError(connectionFailedException.getConnectionResult());
                    } else if (throwable instanceof GoogleApiClientWrapper.GoogleApiClientConnectionSuspendedException) {
                        view.showRequestError();
                    } else if (throwable instanceof GoogleApiClientWrapper.LocationDisabledException) {
                        GoogleApiClientWrapper.LocationDisabledException disabledException = ((GoogleApiClientWrapper.LocationDisabledException) throwable);
                        view.requestUserToFixLocationStatus(disabledException.getStatus());
                    } else if (throwable instanceof HeroRepository.NoHeroException) {
                        view.showNoHeroRegisteredError();
                    } else {
                        view.showRequestError();
                    }
                });
    }

    @Override
    public void onPlayServicesErrorFixed(@NonNull final ORIGIN origin) {
        // Retries the whole alert with the same origin, so the retry's tracking events carry the
        // same name as the first attempt.
        onUserRequestAlertHeroes(origin);
    }

    @Override
    public void onUserCanceledContactSelection() {
        tracker.trackAddHeroCanceled();
    }

    @Override
    public void onHeroAddedWithSuccess() {
        loadHeroes();
    }

    @Override
    public void onUserSelectedContact(final String contact) {
        view.goToAddHeroScreen(contact);
    }

    @Override
    public void onUserRequestHeroAddition() {
        disposeQuietly(addHeroDisposable);
        showLoadingState();

        addHeroDisposable = interactor.getHeroAdditionStatus()
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(status -> {
                    hideLoadingState();
                    // Loading is already hidden here, so the missing-permissions branch continues
                    // without a spinner, and any status not listed is ignored.
                    switch (status) {

                        case DISABLED_BY_MISSING_PERMISSIONS:
                            checkPermissions();
                            break;
                        case DISABLED_BY_SIZE:
                            view.showAdditionDisabledBySizeMessage();
                            break;
                        case ENABLED:
                            view.showContactsSelectionScreen();
                            break;
                        default:
                            break;
                    }

                }, throwable -> handleError(throwable));
    }

    @Override
    public void onOpenAppSettings() {
        view.goToAppSettingsScreen();
    }

    @Override
    public void onPermissionsExplanationAgreed() {
        checkPermissions();
    }

    /**
     * Reached both from the addition status check and after the user agrees to the explanation, so
     * DENIED can loop through the explanation until access is granted or permanently denied.
     */
    final void checkPermissions() {
        disposeQuietly(permissionsDisposable);

        permissionsDisposable = interactor.arePermissionsGranted()
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(response -> {
                    switch (response) {
                        case DENIED:
                            view.showPermissionsExplanation();
                            break;
                        case DENIED_PERMANENTLY:
                            view.showPermanentlyDeniedPermissionsMessage();
                            break;
                        case GRANTED:
                            view.showContactsSelectionScreen();
                            break;
                        default:
                            break;
                    }
                }, throwable -> handleError(throwable));
    }

    /**
     * Called on view ready, after a successful addition and after a removal, each time replacing
     * any fetch still in flight.
     */
    final void loadHeroes() {
        disposeQuietly(heroesDisposable);
        showLoadingState();

        heroesDisposable = interactor.getHeroes()
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(heroes -> {
                    hideLoadingState();

                    // Builds new Hero values that keep id, name and email but swap the phone for
                    // phoneFormatter's output; an empty result yields an empty list shown to the
                    // view.
                    List<Hero> formattedHeroes = new ArrayList<>();
                    for (Hero hero : heroes) {
                        String formattedNumber = phoneFormatter.formatNumber(hero.phone());
                        formattedHeroes.add(Hero.create(hero.id(), hero.name(), formattedNumber, hero.email()));
                    }

                    view.showHeroes(formattedHeroes);
                }, throwable -> {
                    Crashlytics.logException(throwable);
                    hideLoadingState();
                    view.showRequestError();
                });
    }

    /**
     * Shared by the addition status and permission checks, so both report failure as a failed
     * addition rather than the generic request error.
     */
    private void handleError(Throwable throwable) {
        Crashlytics.logException(throwable);
        hideLoadingState();
        view.showFailedToAddHeroMessage();
    }

    private void showLoadingState() {
        view.showLoading();
    }

    final void hideLoadingState() {
        view.hideLoading();
    }

    @Override
    public void onUserRequestHeroRemoval(@NonNull final Hero hero) {
        disposeQuietly(removalDisposable);
        showLoadingState();

        // On success the list is reloaded rather than patched locally; loadHeroes shows loading
        // again right after it is hidden here, and the removal is tracked only after that reload
        // starts.
        removalDisposable = interactor.removeHero(hero.id())
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(() -> {
                    hideLoadingState();
                    loadHeroes();
                    tracker.trackHeroRemovalCompleted();
                }, throwable -> {
                    Crashlytics.logException(throwable);
                    hideLoadingState();
                    view.showRequestError();
                });
    }

    private static void disposeQuietly(Disposable disposable) {
        // Skipping null covers requests that never ran, and skipping already disposed
        // subscriptions makes repeated onViewGone calls harmless.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

}
