/*
 * Dagger Factory for LocationService. Each get reads a Context from the provider and passes it to
 * the static HeroModule.provideLocationService, which wraps that Context in a new
 * LocationServiceImpl. The factory does no caching of its own.
 */
package br.com.fendelin.hero.domain.di;

import android.content.Context;

import br.com.fendelin.hero.data.repository.local.LocationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HeroModule_ProvideLocationServiceFactory implements Factory<LocationService> {

    private final HeroModule module;

    private final Provider<Context> contextProvider;

    public HeroModule_ProvideLocationServiceFactory(
            HeroModule module, Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public LocationService get() {
        // Preconditions.checkNotNull turns a null result into a NullPointerException with this
        // message, so callers never receive a null LocationService.
        return Preconditions.checkNotNull(
                HeroModule.provideLocationService(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LocationService> create(
            HeroModule module, Provider<Context> contextProvider) {
        return new HeroModule_ProvideLocationServiceFactory(module, contextProvider);
    }

}
