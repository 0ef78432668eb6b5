/*
 * Declares an activity-scoped Dagger subcomponent, configured by PolicyListFragmentModule, whose
 * only entry point fills the injected fields of a PolicyListFragment.
 */
package br.com.fendelin.ui.account.payment.creditcard.di.policylist;

import br.com.fendelin.shared.di.ActivityScope;
import br.com.fendelin.ui.account.payment.creditcard.policylist.PolicyListFragment;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = PolicyListFragmentModule.class)
public interface PolicyListFragmentComponent {

	PolicyListFragment inject(PolicyListFragment view);
}
