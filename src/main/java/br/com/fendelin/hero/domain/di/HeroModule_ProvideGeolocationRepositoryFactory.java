/*
 * Dagger Factory for GeolocationRepository. On each get call it takes a LocationService from its
 * provider and passes it to the static HeroModule.provideGeolocationRepository. get does no
 * caching itself, so every call builds a new repository.
 */
package br.com.fendelin.hero.domain.di;

import br.com.fendelin.hero.data.repository.interfaces.GeolocationRepository;
import br.com.fendelin.hero.data.repository.local.LocationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HeroModule_ProvideGeolocationRepositoryFactory
        implements Factory<GeolocationRepository> {

    private final HeroModule module;

    private final Provider<LocationService> locationServiceProvider;

    public HeroModule_ProvideGeolocationRepositoryFactory(
            HeroModule module,
            Provider<LocationService> locationServiceProvider) {
        // These asserts run only when the JVM has assertions enabled. Without them, null arguments
        // are stored as given.
        assert module != null;
        this.module = module;
        assert locationServiceProvider != null;
        this.locationServiceProvider = locationServiceProvider;
    }

    @Override
    public GeolocationRepository get() {
        // If the provider method returns null, checkNotNull throws a NullPointerException with
        // this message, so null is never handed on as a GeolocationRepository.
        return Preconditions.checkNotNull(
                HeroModule.provideGeolocationRepository(locationServiceProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static shortcut that does the same as calling the constructor with these two arguments.
     */
    public static Factory<GeolocationRepository> create(
            HeroModule module,
            Provider<LocationService> locationServiceProvider) {
        return new HeroModule_ProvideGeolocationRepositoryFactory(
                module, locationServiceProvider);
    }

}
