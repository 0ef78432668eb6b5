/*
 * Dagger module that binds the auth interactor contract to an AuthInteractor built on the injected
 * wear data repository, making a new instance on each call.
 */
package br.com.fendelin.wear.domain.auth.di;

import br.com.fendelin.wear.data.repository.interfaces.WearDataRepository;
import br.com.fendelin.wear.domain.auth.AuthContract;
import br.com.fendelin.wear.domain.auth.AuthInteractor;

import dagger.Module;
import dagger.Provides;

@Module
public class AuthModule {

    @Provides
    public AuthContract.IInteractor providesAuthInteractor(WearDataRepository repository) {
        return new AuthInteractor(repository);
    }
}
