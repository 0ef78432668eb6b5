/*
 * Dagger module for the hero feature. It provides the hero repository, the Retrofit service behind
 * it, the location service, the geolocation repository built on that service, the hero mapper and
 * a phone validator. Every provider is marked @HeroScope, so each object is made once per
 * HeroComponent.
 */
package br.com.fendelin.hero.domain.di;

import android.content.Context;
import android.support.annotation.NonNull;

import br.com.fendelin.hero.data.repository.GeolocationRepositoryImpl;
import br.com.fendelin.hero.data.repository.HeroRepositoryImpl;
import br.com.fendelin.hero.data.repository.interfaces.GeolocationRepository;
import br.com.fendelin.hero.data.repository.interfaces.HeroRepository;
import br.com.fendelin.hero.data.repository.local.LocationService;
import br.com.fendelin.hero.data.repository.local.LocationServiceImpl;
import br.com.fendelin.hero.data.repository.mapper.HeroMapper;
import br.com.fendelin.hero.data.repository.remote.services.HeroService;
import br.com.fendelin.shared.presentation.phone.PhoneValidator;
import br.com.fendelin.shared.presentation.phone.PhoneValidatorImpl;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import retrofit2.Retrofit;

@Module
public class HeroModule {

    public HeroModule() {}

    /**
     * The HeroService parameter is satisfied by provideHeroService below, so the repository and
     * the service share one scoped instance.
     */
    @Provides @HeroScope
    static HeroRepository provideHeroRepository(@NonNull HeroService heroService) {
        return new HeroRepositoryImpl(heroService);
    }

    @Provides @HeroScope
    static HeroService provideHeroService(Retrofit retrofit) {
        return retrofit.create(HeroService.class);
    }

    @Provides @HeroScope
    static GeolocationRepository provideGeolocationRepository(LocationService locationService) {
        return new GeolocationRepositoryImpl(locationService);
    }

    @Provides @HeroScope
    static LocationService provideLocationService(@Named("Application") Context context) {
        return new LocationServiceImpl(context);
    }

    /**
     * Unlike the static providers above, this method and providePhoneValidator are instance
     * methods, so Dagger needs a HeroModule instance to call them.
     */
    @Provides @HeroScope
    public HeroMapper provideHeroMapper() {
        return new HeroMapper();
    }

    @Provides
    @HeroScope
    public PhoneValidator providePhoneValidator() {
        return new PhoneValidatorImpl();
    }

}
