/*
 * Dagger module for the login screen: the constructor captures one fragment's view and error
 * handler, and a static provider builds the fragment-scoped tracker from Resources and analytics.
 */
package br.com.fendelin.ui.login.di;

import android.content.res.Resources;

import br.com.fendelin.domain.tracking.tracker.login.LoginTracker;
import br.com.fendelin.shared.di.FragmentScope;
import br.com.fendelin.shared.domain.tracking.IAnalytics;
import br.com.fendelin.shared.remote.exception.OnResponseError;
import br.com.fendelin.ui.login.LoginContract;

import dagger.Module;
import dagger.Provides;

/**
 * Login module
 */

@Module
public class LoginModule {

    /**
     * Kept package-visible because the generated presenter factory in this package reads view and
     * responseErrorHandler straight from the module instance.
     */
    LoginContract.IView view;
    OnResponseError responseErrorHandler;

    public LoginModule(LoginContract.IView view, OnResponseError responseErrorHandler) {
        this.view = view;
        this.responseErrorHandler = responseErrorHandler;
    }

    @FragmentScope
    @Provides
    static LoginContract.ITracker provideLoginTracker(Resources resources, IAnalytics analytics) {
        return new LoginTracker(resources, analytics);
    }

}
