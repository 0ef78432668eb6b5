/*
 * "Open Quotation" analytics event that records where the quotation was opened from; INAPP and
 * ONBOARDING are the origin values this class defines.
 */
package br.com.fendelin.domain.tracking.tracker.home.event;

import android.support.annotation.NonNull;

import br.com.fendelin.shared.domain.tracking.PlatformEvent;

public class OpenQuotationEvent extends PlatformEvent {

     public static final String INAPP = "In-app";
     public static final String ONBOARDING = "Onboarding";

     public OpenQuotationEvent(@NonNull String origin) {
	    super("Open Quotation");

        addParameter("Origin", origin);
    }
}
