/*
 * Dagger module that supplies the reset-password presenter, built from the user repository and two
 * named schedulers; with the activity scope, one subcomponent hands out a single presenter for its
 * whole life.
 */
package br.com.fendelin.ui.password.reset.di;

import android.support.annotation.NonNull;

import br.com.fendelin.repository.interfaces.UserRepository;
import br.com.fendelin.shared.di.ActivityScope;
import br.com.fendelin.ui.password.reset.ResetPasswordContract;
import br.com.fendelin.ui.password.reset.ResetPasswordPresenter;

import dagger.Provides;

import io.reactivex.Scheduler;

import javax.inject.Named;

@ActivityScope
@dagger.Module
public class ResetPasswordModule {

    /**
     * The names "MainScheduler" and "IOScheduler" select which Scheduler bindings Dagger passes
     * in; they reach the presenter constructor in that order, main first, then IO.
     */
    @Provides
    @ActivityScope
    public ResetPasswordContract.IPresenter providePresenter(UserRepository repository,
                                                      @NonNull @Named("MainScheduler") Scheduler mainScheduler,
                                                      @NonNull @Named("IOScheduler") Scheduler ioScheduler) {
        return new ResetPasswordPresenter(repository, mainScheduler, ioScheduler);
    }
}
