/*
 * Declares the callback the quotation screen uses to report website quotation clicks.
 */
package br.com.fendelin.ui.policy.quotation;

public class QuotationContract {

    public interface ITracker {
        void trackOpenQuotation();
    }

}
