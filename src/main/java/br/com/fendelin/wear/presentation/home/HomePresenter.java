/*
 * Drives the home screen. It tracks the open and shows loading once, subscribes to the policy
 * stream and to logout events while the view is visible, and asks the launcher interactor to open
 * the app for login or quotation requests. Both subscriptions run on the IO scheduler and deliver
 * on the main scheduler, and onViewVisible and onViewGone are expected to alternate.
 */
package br.com.fendelin.wear.presentation.home;

import br.com.fendelin.wear.domain.auth.AuthContract;
import br.com.fendelin.wear.domain.home.HomeContract;
import br.com.fendelin.wear.domain.launch.AppLauncherContract;
import br.com.fendelin.wear.domain.policy.WearPolicyContract;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;

import timber.log.Timber;

public class HomePresenter implements HomeContract.IPresenter {

    HomeContract.IView view;
    private HomeContract.ITracker tracker;
    private WearPolicyContract.IInteractor wearPolicyInteractor;
    private AuthContract.IInteractor authInteractor;
    private AppLauncherContract.IInteractor appLauncherInteractor;

    private CompositeDisposable disposables = new CompositeDisposable();

    private Scheduler mainScheduler;
    private Scheduler ioScheduler;

    public HomePresenter(HomeContract.IView view,
                         WearPolicyContract.IInteractor wearPolicyInteractor,
                         AuthContract.IInteractor authInteractor,
                         AppLauncherContract.IInteractor appLauncherInteractor,
                         HomeContract.ITracker tracker,
                         Scheduler mainScheduler,
                         Scheduler ioScheduler) {
        this.view = view;
        this.wearPolicyInteractor = wearPolicyInteractor;
        this.authInteractor = authInteractor;
        this.appLauncherInteractor = appLauncherInteractor;
        this.tracker = tracker;
        this.mainScheduler = mainScheduler;
        this.ioScheduler = ioScheduler;
    }

    @Override
    public void onViewReady() {
        tracker.trackWearOpen();
        view.showLoading();
    }

    @Override
    public void onViewVisible() {
        // A disposed CompositeDisposable disposes anything added to it at once, so a fresh one is
        // needed after each onViewGone.
        disposables = new CompositeDisposable();
        // Any error ends the stream, so after showCommunicationError no more policy lists arrive
        // until the next onViewVisible.
        disposables.add(
                wearPolicyInteractor.listenWearPolicies()
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .subscribe(view::showPolicies, throwable -> view.showCommunicationError()));
        disposables.add(
                authInteractor.onLogout()
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .subscribe(() -> view.showAuthRequiredMessage(), throwable -> view.showCommunicationError()));
    }

    @Override
    public void onViewGone() {
        // Skips a container that is already disposed, so a second onViewGone in a row does
        // nothing.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    @Override
    public void onLoginRequired() {
        openApp();
    }

    @Override
    public void onQuotationRequired() {
        openApp();
    }

    private void openApp() {
        // This subscription is not added to disposables, so onViewGone does not cancel it; its
        // outcome is only logged.
        appLauncherInteractor.openApp().subscribe(
                () -> Timber.d("Open app successfully"),
                throwable -> Timber.e(throwable, "Open app failed"));
    }

}
