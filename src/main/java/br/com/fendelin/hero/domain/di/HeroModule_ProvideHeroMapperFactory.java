/*
 * Dagger Factory for HeroMapper. It calls the instance method provideHeroMapper on the stored
 * module, so the module must be present, and every get returns a new mapper.
 */
package br.com.fendelin.hero.domain.di;

import br.com.fendelin.hero.data.repository.mapper.HeroMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HeroModule_ProvideHeroMapperFactory implements Factory<HeroMapper> {

    private final HeroModule module;

    public HeroModule_ProvideHeroMapperFactory(HeroModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public HeroMapper get() {
        // A null from provideHeroMapper becomes a NullPointerException carrying this message.
        return Preconditions.checkNotNull(
                module.provideHeroMapper(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HeroMapper> create(HeroModule module) {
        return new HeroModule_ProvideHeroMapperFactory(module);
    }

}
