/*
 * Dagger bindings for the support feature. The repository is built from preferences, an assets
 * reader and Gson. The interactor wraps the repository, and UserSupport receives the application
 * and the interactor.
 */
package br.com.fendelin.domain.support.di;

import android.app.Application;
import android.content.Context;

import br.com.fendelin.data.repository.support.UserSupportRepository;
import br.com.fendelin.data.repository.support.UserSupportRepositoryImpl;
import br.com.fendelin.domain.support.UserSupport;
import br.com.fendelin.domain.support.UserSupportContract;
import br.com.fendelin.domain.support.UserSupportInteractor;
import br.com.fendelin.util.AssetsReader;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@Module
public class UserSupportModule {

    /**
     * Unscoped, so each injection gets a new interactor, while all of them share the singleton
     * repository.
     */
    @Provides
    static UserSupportContract.Interactor provideUserSupportInteractor(UserSupportRepository repository) {
        return new UserSupportInteractor(repository);
    }

    /**
     * Singleton, so within a component the constructor's Helpshift install and language setup run
     * once.
     */
    @Provides
    @Singleton
    static UserSupport provideUserSupport(Application application, UserSupportContract.Interactor interactor) {
        return new UserSupport(application, interactor);
    }

    /**
     * Singleton, so every interactor built above reads and writes through the same repository
     * instance.
     */
    @Provides
    @Singleton
    static UserSupportRepository provideUserSupportRepository(RxSharedPreferences preferences, AssetsReader reader, Gson gson) {
        return new UserSupportRepositoryImpl(preferences, reader, gson);
    }

    /**
     * Unscoped, so each request builds a new reader from the context named "Application".
     */
    @Provides
    static AssetsReader provideAssetsReader(@Named("Application") Context context) {
        return new AssetsReader(context);
    }
}
