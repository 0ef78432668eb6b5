/*
 * Lets an enclosing component create the policy-list subcomponent from a module that already holds
 * the view.
 */
package br.com.fendelin.ui.account.payment.creditcard.di.policylist;

public interface PolicyListFragmentComponentCreator {
	PolicyListFragmentComponent plus(PolicyListFragmentModule module);
}
