/*
 * Dagger Factory for HeroService. It takes a Retrofit from the provider and hands it to the static
 * HeroModule.provideHeroService, which asks Retrofit to implement the interface. Every get repeats
 * this and keeps nothing.
 */
package br.com.fendelin.hero.domain.di;

import br.com.fendelin.hero.data.repository.remote.services.HeroService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HeroModule_ProvideHeroServiceFactory implements Factory<HeroService> {
    private final HeroModule module;

    private final Provider<Retrofit> retrofitProvider;

    public HeroModule_ProvideHeroServiceFactory(
            HeroModule module, Provider<Retrofit> retrofitProvider) {
        // These checks run only with assertions enabled, so in a normal run a null argument is
        // stored without complaint.
        assert module != null;
        this.module = module;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public HeroService get() {
        // A null from the provider method becomes a NullPointerException with this message instead
        // of being handed on.
        return Preconditions.checkNotNull(
                HeroModule.provideHeroService(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HeroService> create(
            HeroModule module, Provider<Retrofit> retrofitProvider) {
        return new HeroModule_ProvideHeroServiceFactory(module, retrofitProvider);
    }

}
