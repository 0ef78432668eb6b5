/*
 * Dagger Factory for HeroRepository. Each get first takes a HeroService from the provider and then
 * passes it to the static HeroModule.provideHeroRepository, so resolving the repository also
 * resolves the service. The factory keeps no instance between calls.
 */
package br.com.fendelin.hero.domain.di;

import br.com.fendelin.hero.data.repository.interfaces.HeroRepository;
import br.com.fendelin.hero.data.repository.remote.services.HeroService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HeroModule_ProvideHeroRepositoryFactory
        implements Factory<HeroRepository> {

    private final HeroModule module;

    private final Provider<HeroService> heroServiceProvider;

    public HeroModule_ProvideHeroRepositoryFactory(
            HeroModule module,
            Provider<HeroService> heroServiceProvider) {
        // Both asserts take effect only when assertions are enabled. Otherwise a null module or
        // provider is accepted, and a null provider would fail only when get runs.
        assert module != null;
        this.module = module;
        assert heroServiceProvider != null;
        this.heroServiceProvider = heroServiceProvider;
    }

    @Override
    public HeroRepository get() {
        // Preconditions.checkNotNull throws a NullPointerException with this message if the
        // repository comes back null.
        return Preconditions.checkNotNull(
                HeroModule.provideHeroRepository(heroServiceProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HeroRepository> create(
            HeroModule module,
            Provider<HeroService> heroServiceProvider) {
        return new HeroModule_ProvideHeroRepositoryFactory(module, heroServiceProvider);
    }

}
