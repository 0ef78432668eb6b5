/*
 * Dagger module that makes one AuthInteractor per component, built around the injected
 * AuthRepository.
 */
package br.com.fendelin.domain.auth.di;

import br.com.fendelin.domain.auth.AuthInteractor;
import br.com.fendelin.repository.interfaces.AuthRepository;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class AuthModule {
    @Provides
    @Singleton
    static AuthInteractor provideAuthInteractor(AuthRepository repository) {
        return new AuthInteractor(repository);
    }
}
