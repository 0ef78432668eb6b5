/*
 * Declares an activity-scoped Dagger subcomponent, configured by CreditCardActivityModule, whose
 * only entry point fills the injected fields of a CreditCardEditorFragment.
 */
package br.com.fendelin.ui.account.payment.creditcard.di;

import br.com.fendelin.shared.di.ActivityScope;
import br.com.fendelin.ui.account.payment.creditcard.CreditCardEditorFragment;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = CreditCardActivityModule.class)
public interface CreditCardActivityComponent {
	CreditCardEditorFragment inject(CreditCardEditorFragment view);

}
