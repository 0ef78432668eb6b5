/*
 * Presenter for the account screen: it passes field-change events to the tracker, opens the
 * password screen through the view and runs the Facebook connect flow. Connecting is three chained
 * steps, each subscribed on ioScheduler and observed on mainScheduler: connect, fetch the Facebook
 * user from the token, then save that user and show its image. onViewCreated runs only the
 * fetch-and-show step. Every subscription, nested ones included, goes into one CompositeDisposable
 * that onViewDestroyed disposes.
 */
package br.com.fendelin.ui.account;

import android.content.Intent;

import br.com.fendelin.data.repository.facebook.CanceledFacebookAuthException;
import br.com.fendelin.domain.account.AccountContract;

import com.crashlytics.android.Crashlytics;
import com.facebook.CallbackManager;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;

public class AccountPresenter implements AccountContract.IPresenter {

    /**
     * Once disposed it cannot be reused: RxJava disposes anything added afterwards at once, so
     * events arriving after onViewDestroyed start nothing.
     */
    final CompositeDisposable disposables = new CompositeDisposable();

    final AccountContract.IView view;
    final AccountContract.ITracker tracker;
    final AccountContract.IInteractor interactor;

    final Scheduler mainScheduler;
    final Scheduler ioScheduler;
    private final CallbackManager callbackManager;

    public AccountPresenter(
        AccountContract.IView view,
        AccountContract.ITracker tracker,
        AccountContract.IInteractor interactor,
        Scheduler mainScheduler,
        Scheduler ioScheduler,
        CallbackManager callbackManager
    ) {
        this.view = view;
        this.tracker = tracker;
        this.interactor = interactor;
        this.mainScheduler = mainScheduler;
        this.ioScheduler = ioScheduler;
        this.callbackManager = callbackManager;
    }

    @Override public void onFacebookConnect() {
        tracker.trackFacebookConnect();

        // The progress shown on subscribe is hidden on every exit path: by the connect error
        // handler, by the fetch error handler, or by doFinally after the save.
        disposables.add(interactor.connectWithFacebook()
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .doOnSubscribe(it -> view.showProgress())
            .subscribe(
                () -> {
                    disposables.add(interactor.fetchFacebookUserFromToken()
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .subscribe(user -> {

                            // Nested subscriptions go into the same container, so destroying the
                            // view also stops a fetch or save that is already running.
                            disposables.add(interactor.saveFacebookUser(user)
                                .subscribeOn(ioScheduler)
                                .observeOn(mainScheduler)
                                .doFinally(view::hideProgress)
                                .subscribe(
                                    () -> {
                                        tracker.trackFacebookConnectSuccess();
                                        view.updateFacebookView(user.getImageUrl());
                                    },
                                    throwable -> {
                                        Crashlytics.logException(throwable);
                                        tracker.trackFacebookConnectFail();
                                        view.showFacebookError();
                                    }
                                ));
                        },
                            throwable -> {
                                Crashlytics.logException(throwable);
                                tracker.trackFacebookConnectFail();
                                view.hideProgress();
                                view.showFacebookError();
                            }
                        )
                    );
                },
                throwable -> {
                    view.hideProgress();
                    // A cancelled Facebook login only hides the progress; it is not logged, not
                    // tracked and not shown as an error.
                    if (!(throwable instanceof CanceledFacebookAuthException)) {
                        Crashlytics.logException(throwable);
                        tracker.trackFacebookConnectFail();
                        view.showFacebookError();
                    }
                }
            )
        );
    }

    @Override
    public void onViewDestroyed() {
        disposables.dispose();
    }

    @Override public void onViewCreated() {
        // Errors are only logged, so the view keeps whatever Facebook image it already shows.
        disposables.add(interactor.fetchFacebookUserFromToken()
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(user -> {
                view.updateFacebookView(user.getImageUrl());
            }, throwable -> {
                Crashlytics.logException(throwable);
            }));
    }

    @Override
    public void onActivityResult(int requestCode, int responseCode, Intent data) {
        // Facebook's CallbackManager learns the outcome of a login only through this forwarding,
        // so the view has to pass its activity results here.
        callbackManager.onActivityResult(requestCode, responseCode, data);
    }

    @Override
    public void onChangedName() {
        tracker.trackChangeName();
    }

    @Override
    public void onChangedEmail() {
        tracker.trackChangeEmail();
    }

    /**
     * Only opens the screen; unlike the other change events, nothing is tracked here.
     */
    @Override
    public void onChangedPassword() {
        view.openChangePassword();
    }

    @Override
    public void onChangedPhone() {
        tracker.trackChangePhone();
    }

    @Override
    public void onChangedCard() {
        tracker.trackCreditCardChangeOpen();
    }
}
