/*
 * Lets an enclosing component create the credit-card subcomponent from a module that already holds
 * the selected policy.
 */
package br.com.fendelin.ui.account.payment.creditcard.di;

public interface CreditCardActivityComponentCreator {
	CreditCardActivityComponent plus(CreditCardActivityModule module);
}
