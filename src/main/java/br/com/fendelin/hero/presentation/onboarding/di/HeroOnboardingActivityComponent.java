/*
 * Dagger subcomponent, scoped to one activity, that builds the onboarding graph from the
 * onboarding module and the permission repository module and injects it into
 * HeroOnboardingActivity.
 */
package br.com.fendelin.hero.presentation.onboarding.di;

import br.com.fendelin.hero.presentation.onboarding.HeroOnboardingActivity;
import br.com.fendelin.shared.data.repository.permission.PermissionRepositoryModule;
import br.com.fendelin.shared.di.ActivityScope;

import dagger.Subcomponent;

@Subcomponent(modules = {HeroOnboardingActivityModule.class, PermissionRepositoryModule.class})
@ActivityScope
public interface HeroOnboardingActivityComponent {
    HeroOnboardingActivity inject(HeroOnboardingActivity heroOnBoardingActivity);
}
