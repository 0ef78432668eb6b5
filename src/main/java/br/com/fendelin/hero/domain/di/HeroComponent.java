/*
 * Dagger subcomponent, bound to HeroScope, that makes HeroModule's bindings available to the hero
 * screens. Each plus method creates a child component for one activity from that activity's module
 * and one extra module. The list and onboarding screens receive permission bindings, and the
 * contact-editing screen receives contact bindings.
 */
package br.com.fendelin.hero.domain.di;

import br.com.fendelin.hero.presentation.contact.di.EditHeroContactActivityComponent;
import br.com.fendelin.hero.presentation.contact.di.EditHeroContactActivityModule;
import br.com.fendelin.hero.presentation.list.di.ListHeroActivityComponent;
import br.com.fendelin.hero.presentation.list.di.ListHeroActivityModule;
import br.com.fendelin.hero.presentation.onboarding.di.HeroOnboardingActivityComponent;
import br.com.fendelin.hero.presentation.onboarding.di.HeroOnboardingActivityModule;
import br.com.fendelin.repository.contact.ContactModule;
import br.com.fendelin.shared.data.repository.permission.PermissionRepositoryModule;

import dagger.Subcomponent;

@HeroScope
@Subcomponent(modules = HeroModule.class)
public interface HeroComponent {
    ListHeroActivityComponent plus(ListHeroActivityModule module, PermissionRepositoryModule permissionRepositoryModule);
    HeroOnboardingActivityComponent plus(HeroOnboardingActivityModule module, PermissionRepositoryModule permissionRepositoryModule);
    EditHeroContactActivityComponent plus(EditHeroContactActivityModule module, ContactModule contactModule);
}
