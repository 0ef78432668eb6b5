/*
 * Activity-scoped subcomponent that uses QuotationFragmentModule to fill a QuotationFragment's
 * injected fields; inject returns the fragment it was given.
 */
package br.com.fendelin.ui.policy.quotation.di;

import br.com.fendelin.shared.di.ActivityScope;
import br.com.fendelin.ui.policy.quotation.QuotationFragment;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules =  { QuotationFragmentModule.class })
public interface QuotationFragmentComponent {

    QuotationFragment inject(QuotationFragment fragment);

}
