/*
 * Declares an activity-scoped Dagger subcomponent, built from SupportFragmentModule, that injects
 * the members of a SupportFragment.
 */
package br.com.fendelin.ui.policy.di.fragment.support;

import br.com.fendelin.shared.di.ActivityScope;
import br.com.fendelin.ui.policy.support.SupportFragment;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = SupportFragmentModule.class)
public interface SupportFragmentComponent {

  SupportFragment inject(SupportFragment fragment);

}
