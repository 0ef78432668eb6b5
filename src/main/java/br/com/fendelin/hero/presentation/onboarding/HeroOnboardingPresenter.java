/*
 * Drives the hero onboarding screen. When the view is ready, it asks the interactor whether
 * onboarding already finished, then either jumps to the heroes screen or shows the steps. Later
 * user actions run a permission check: on the self-test path a granted permission sends a self
 * alert, and on the start path it marks onboarding completed and navigates on. The outer RxJava
 * chains are kept in three Disposable fields, each disposed before it is replaced and all released
 * in onViewGone. Every error handler logs to Crashlytics.
 */
package br.com.fendelin.hero.presentation.onboarding;

import android.support.annotation.NonNull;

import br.com.fendelin.hero.data.repository.local.gms.GoogleApiClientWrapper;
import br.com.fendelin.hero.domain.onboarding.HeroOnboardingContract;

import com.crashlytics.android.Crashlytics;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

public class HeroOnboardingPresenter implements HeroOnboardingContract.IPresenter {
    /**
     * Interactor work is subscribed on subscribeScheduler, while results and the view calls they
     * trigger arrive on observeScheduler.
     */
    final Scheduler observeScheduler, subscribeScheduler;
    final HeroOnboardingContract.IView view;
    final HeroOnboardingContract.IInteractor interactor;
    final HeroOnboardingContract.ITracker tracker;
    /**
     * Holds the chain that marks onboarding completed; a new one replaces it each time
     * checkPermissions gets a granted response.
     */
    Disposable onboardingCompletedDisposable;
    private Disposable onboardingCheckDisposable;
    private Disposable permissionsDisposable;

    public HeroOnboardingPresenter(@NonNull HeroOnboardingContract.IView view, @NonNull HeroOnboardingContract.IInteractor interactor, @NonNull HeroOnboardingContract.ITracker tracker, @NonNull Scheduler observeScheduler, @NonNull Scheduler subscribeScheduler) {
        this.view = view;
        this.interactor = interactor;
        this.tracker = tracker;
        this.observeScheduler = observeScheduler;
        this.subscribeScheduler = subscribeScheduler;
    }

    @Override
    public void onViewReady() {
        // Disposing the earlier check first means repeated onViewReady calls leave only the latest
        // subscription live, so the view is not navigated twice.
        disposeQuietly(onboardingCheckDisposable);
        onboardingCheckDisposable =
                interactor.checkOnboardingCompleted()
                        .observeOn(observeScheduler)
                        .subscribeOn(subscribeScheduler)
                        .subscribe(isCompleted -> {
                            if (isCompleted) view.goToHeroesScreen();
                            else view.showOnboardingSteps();
                        }, throwable -> {
                            // A failed check still sends the user to the heroes screen, treating
                            // an unknown state like a completed onboarding instead of leaving the
                            // screen stuck.
                            Crashlytics.logException(throwable);
                            view.goToHeroesScreen();
                        });
    }

    @Override
    public void onCloseRequired() {
        view.exit();
    }

    @Override
    public void onViewGone() {
        disposeQuietly(onboardingCheckDisposable);
        disposeQuietly(onboardingCompletedDisposable);
        disposeQuietly(permissionsDisposable);
    }

    @Override
    public void onOpenPage(int index) {
        // Adds one to the page index, so page index 0 is tracked as step 1.
        tracker.trackOpenStepOfHeroOnboarding(index + 1);
    }

    @Override
    public void onSelfTestRequired(@NonNull String carrier) {
        // permissionsDisposable is shared with checkPermissions, so starting a self test cancels
        // any pending permission check, and the reverse.
        disposeQuietly(permissionsDisposable);
        permissionsDisposable =
                interactor.arePermissionsGranted()
                        .observeOn(observeScheduler)
                        .subscribeOn(subscribeScheduler)
                        .doOnSubscribe(d -> view.showLoading())
                        .doFinally(view::hideLoading)
                        .subscribe(response -> {
                            // Only GRANTED and DENIED have their own handling; any other response
                            // is treated as permanently denied.
                            switch (response) {
                                case GRANTED:
                                    interactor.executeSelfAlert(carrier)
                                            .observeOn(observeScheduler)
                                            .subscribeOn(subscribeScheduler)
                                            .doOnSubscribe(d -> view.showLoading())
                                            .doFinally(view::hideLoading)
                                            .subscribe(() -> {
                                                // After success the user sees a confirmation, and
                                                // dismissing it leads on to checkPermissions through
                                                // onSelfAlertSuccessMessageDismissed.
                                                view.showSelfAlertSuccessMessage();
                                                tracker.trackSelfAlertSuccess(carrier);
                                            }, throwable -> {
                                                Crashlytics.logException(throwable);
                                                // Let the user resolve Google API or location problems when possible
                                                if (throwable instanceof GoogleApiClientWrapper.GoogleApiClientConnectionFailedException) {
                                                    // The connection result is passed to the view so it
                                                    // can offer the user a way to resolve the failure.
                                                    view.requestUserToFixConnectionError(((GoogleApiClientWrapper.GoogleApiClientConnectionFailedException) throwable).getConnectionResult());
                                                } else if (throwable instanceof GoogleApiClientWrapper.LocationDisabledException) {
                                                    view.requestUserToFixLocationStatus(((GoogleApiClientWrapper.LocationDisabledException) throwable).getStatus());
                                                } else {
                                                    view.showRequestError();
                                                }
                                            });
                                    break;
                                case DENIED:
                                    view.showPermissionsExplanation();
                                    break;
                                default:
                                    view.showPermanentlyDeniedPermissionsMessage();
                                    break;
                            }
                        }, throwable ->
                                Crashlytics.logException(throwable));
    }

    @Override
    public Single<String> onUserPhoneRequested() {
        // Returns the chain without subscribing, so the caller owns the subscription and its
        // disposal.
        return interactor.getUserPhoneNumber()
                .observeOn(observeScheduler)
                .subscribeOn(subscribeScheduler);
    }

    @Override
    public boolean isValidPhoneNumber(String phoneNumber) {
        // Delegates with no scheduler, so validation runs synchronously on the caller's thread.
        return interactor.isValidPhoneNumber(phoneNumber);
    }

    @Override
    public void onSelfAlertSuccessMessageDismissed() {
        // Dismissing the success message continues the same way as starting the hero screen, but
        // without the tracking call.
        checkPermissions();
    }

    @Override
    public void onUserRequestedStartHeroScreen() {
        tracker.trackStartHeroScreen();
        checkPermissions();
    }

    @Override
    public void onPermissionsExplanationAgreed() {
        checkPermissions();
    }

    @Override
    public void onOpenAppSettingsClicked() {
        view.goToAppSettingsScreen();
    }

    private void checkPermissions() {
        disposeQuietly(permissionsDisposable);
        // Unlike onSelfTestRequired, this chain sets no schedulers and shows no loading, so its
        // response is handled on whatever thread arePermissionsGranted emits on.
        permissionsDisposable =
                interactor.arePermissionsGranted()
                        .subscribe(response -> {
                            switch (response) {
                                case GRANTED:
                                    disposeQuietly(onboardingCompletedDisposable);
                                    // The emitted value is ignored; success and failure both
                                    // navigate to the heroes screen, and failure logs first.
                                    onboardingCompletedDisposable = interactor.onOnboardingCompleted()
                                            .subscribeOn(subscribeScheduler)
                                            .observeOn(observeScheduler)
                                            .subscribe(completed -> view.goToHeroesScreen(), throwable -> {
                                                Crashlytics.logException(throwable);
                                                view.goToHeroesScreen();
                                            });
                                    break;
                                case DENIED:
                                    // Agreeing to the explanation calls
                                    // onPermissionsExplanationAgreed, which runs this check again.
                                    view.showPermissionsExplanation();
                                    break;
                                default:
                                    view.showPermanentlyDeniedPermissionsMessage();
                                    break;
                            }
                        }, throwable -> Crashlytics.logException(throwable));
    }

    static void disposeQuietly(Disposable d) {
        // The null check covers fields never assigned before onViewGone, and the isDisposed check
        // makes repeated calls do nothing.
        if (d != null && !d.isDisposed()) d.dispose();
    }
}
