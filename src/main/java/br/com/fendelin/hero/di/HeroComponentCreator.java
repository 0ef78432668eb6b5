/*
 * Contract for whatever holds the HeroComponent: it fetches the component, creates one from a
 * HeroModule, or releases it.
 */
package br.com.fendelin.hero.di;

import br.com.fendelin.hero.domain.di.HeroComponent;
import br.com.fendelin.hero.domain.di.HeroModule;

public interface HeroComponentCreator {
    HeroComponent getHeroComponent();
    HeroComponent plus(HeroModule heroModule);
    void releaseHeroComponent();
}
