/*
 * Holds the view given when the policy-list subcomponent is created, so a factory in this package
 * can pass it to the presenter.
 */
package br.com.fendelin.ui.account.payment.creditcard.di.policylist;

import br.com.fendelin.ui.account.payment.creditcard.policylist.PolicyListContract;

@dagger.Module
public class PolicyListFragmentModule {

	final PolicyListContract.IView view;

	public PolicyListFragmentModule(PolicyListContract.IView view) {
		this.view = view;
	}
}
