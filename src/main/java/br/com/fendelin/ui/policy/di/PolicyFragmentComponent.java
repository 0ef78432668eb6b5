/*
 * Declares an activity-scoped Dagger subcomponent, built from PolicyFragmentModule, that injects
 * the members of a PolicyFragment.
 */
package br.com.fendelin.ui.policy.di;

import br.com.fendelin.shared.di.ActivityScope;
import br.com.fendelin.ui.policy.PolicyFragment;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = PolicyFragmentModule.class)
public interface PolicyFragmentComponent {

  PolicyFragment inject(PolicyFragment fragment);

}
