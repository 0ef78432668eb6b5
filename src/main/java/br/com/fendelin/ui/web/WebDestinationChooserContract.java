/*
 * Declares the analytics callbacks the destination chooser sends when a quotation starts or
 * closes.
 */
package br.com.fendelin.ui.web;

import android.support.annotation.NonNull;

public interface WebDestinationChooserContract {

    interface ITracker {

        void trackStartQuotation(@NonNull String policyTypeName);
        void trackCloseQuotation();

    }

}
