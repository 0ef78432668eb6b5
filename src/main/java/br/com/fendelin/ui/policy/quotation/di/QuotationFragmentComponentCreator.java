/*
 * The fragment casts its application context to this type to build the quotation subcomponent from
 * a module.
 */
package br.com.fendelin.ui.policy.quotation.di;

public interface QuotationFragmentComponentCreator {
    QuotationFragmentComponent plus(QuotationFragmentModule module);
}
