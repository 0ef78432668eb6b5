package br.com.fendelin.ui.login;

import android.support.annotation.NonNull;

import br.com.fendelin.domain.analytics.event.AnalyticsEvent;
import br.com.fendelin.domain.analytics.event.MixpanelUtil;
import br.com.fendelin.domain.auth.AuthInteractor;
import br.com.fendelin.shared.model.ErrorType;
import br.com.fendelin.shared.remote.exception.NetworkException;
import br.com.fendelin.shared.remote.exception.OnResponseError;
import br.com.fendelin.shared.remote.exception.ResponseErrorForwarder;
import br.com.fendelin.shared.remote.exception.UnauthorizedException;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

/**
 * Authenticates through AuthInteractor (password grant on oauth/token). The token is stored by
 * the repository before completion, so the home screen opens already logged.
 */
public class LoginPresenter implements LoginContract.IPresenter {

    private final LoginContract.IView view;
    private final AuthInteractor authInteractor;
    private final Scheduler mainScheduler;
    private final OnResponseError responseErrorHandler;
    private final LoginContract.ITracker tracker;

    private Disposable disposable;

    public LoginPresenter(LoginContract.IView view,
                          AuthInteractor authInteractor,
                          Scheduler mainScheduler,
                          OnResponseError responseErrorHandler,
                          LoginContract.ITracker tracker) {
        this.view = view;
        this.authInteractor = authInteractor;
        this.mainScheduler = mainScheduler;
        this.responseErrorHandler = responseErrorHandler;
        this.tracker = tracker;
    }

    @Override
    public void login(String email, String password) {
        // A new attempt replaces one still running.
        dispose();

        // The service call already runs on the IO scheduler, so only the result is moved to the
        // main thread. doFinally also hides the loading when the attempt is disposed.
        disposable = authInteractor.authenticate(email, password)
                .observeOn(mainScheduler)
                .doOnSubscribe(ignored -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(() -> {
                    tracker.trackLoginSuccess(email);
                    view.openHome();
                }, throwable -> {
                    tracker.trackLoginFailed(getFailure(throwable));
                    // Try again repeats the same credentials.
                    new ResponseErrorForwarder(responseErrorHandler)
                            .handleException(throwable, () -> login(email, password));
                });
    }

    @Override
    public void forgotPassword(String email) {
        tracker.trackOpenForgotPassword();
        view.openForgotPassword(email);
    }

    @Override
    public void onViewGone() {
        dispose();
    }

    private void dispose() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Wrong credentials (401 invalid_grant) and network failures get the analytics labels; any
     * other failure is described by its message.
     */
    @NonNull
    private String getFailure(Throwable throwable) {
        if (throwable instanceof NetworkException) {
            return MixpanelUtil.getError(view.getContext(), AnalyticsEvent.ERROR_PARAM_INTERNET);
        } else if (throwable instanceof UnauthorizedException
                && ErrorType.INVALID_GRANT.match((UnauthorizedException) throwable)) {
            return MixpanelUtil.getError(view.getContext(), AnalyticsEvent.ERROR_PARAM_INVALID_LOGIN_CREDENTIALS);
        }
        return throwable.getMessage() != null ? throwable.getMessage() : throwable.getClass().getSimpleName();
    }
}
