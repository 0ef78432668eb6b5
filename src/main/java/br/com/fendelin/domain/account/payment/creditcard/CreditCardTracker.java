/*
 * Turns credit card screen actions into analytics events. Each ITracker method builds one private
 * CreditCardEvent subclass and passes it to the analytics object inherited from FeatureTracker.
 * Every event carries the policy type under "Insurance Selected"; the submit event adds the card
 * flag and the failure event adds the error message.
 */
package br.com.fendelin.domain.account.payment.creditcard;

import android.content.res.Resources;
import android.support.annotation.NonNull;

import br.com.fendelin.shared.domain.tracking.FeatureTracker;
import br.com.fendelin.shared.domain.tracking.IAnalytics;
import br.com.fendelin.shared.domain.tracking.PlatformEvent;
import br.com.fendelin.shared.model.PolicyType;

public class CreditCardTracker extends FeatureTracker implements CreditCardContract.ITracker {

    /**
     * These names mark the start, sent, success and fail steps. The event classes below are inner
     * (non-static) classes, so they can read these instance fields.
     */
    private final String startEventName = "Start Credit Card Change";
    private final String sentEventName = "Credit Card Change Sent";
    private final String successEventName = "Credit Card Change Success";
    private final String failEventName = "Credit Card Change Fail";

    public CreditCardTracker(Resources resources, IAnalytics analytics) {
        super(resources, analytics);
    }

    @Override
    public void trackCreditCardPolicySelected(PolicyType policyType) {
        analytics.track(new CreditCardPolicySelectedEvent(policyType));
    }

    @Override
    public void trackCreditCardSubmit(PolicyType policyType, String flag) {
        analytics.track(new CreditCardSubmitEvent(policyType, flag));
    }

    @Override
    public void trackCreditCardSubmitSuccess(PolicyType policyType) {
        analytics.track(new CreditCardSubmitSuccess(policyType));
    }

    @Override
    public void trackCreditCardSubmitFailed(PolicyType policyType, String messageError) {
        analytics.track(new CreditCardSubmitFailed(policyType, messageError));
    }

    /**
     * Base for all four events: the constructor sets the event name and the policy parameter
     * before a subclass adds its own parameters.
     */
    private abstract class CreditCardEvent extends PlatformEvent {

        private final String insuranceKey = "Insurance Selected";

        CreditCardEvent(String eventName, @NonNull PolicyType policyType) {
            super(eventName);
            // Formats the name with only its first letter upper case, so "AUTO" or "auto" becomes
            // "Auto". The name must be non-empty, since charAt(0) throws on an empty string.
            String lowerCaseName = policyType.getName().toLowerCase();
            addParameter(insuranceKey, Character.toUpperCase(
                    policyType.getName().charAt(0)) + lowerCaseName.substring(1));
        }
    }

    private class CreditCardPolicySelectedEvent extends CreditCardEvent {

        CreditCardPolicySelectedEvent(@NonNull PolicyType policyType) {
            super(startEventName, policyType);
        }

    }

    private class CreditCardSubmitEvent extends CreditCardEvent {

        CreditCardSubmitEvent(@NonNull PolicyType policyType, String flag) {
            super(sentEventName, policyType);
            addParameter("Flag", flag);
        }
    }

    private class CreditCardSubmitSuccess extends CreditCardEvent {

        CreditCardSubmitSuccess(@NonNull PolicyType policyType) {
            super(successEventName, policyType);
        }
    }

    private class CreditCardSubmitFailed extends CreditCardEvent {

        CreditCardSubmitFailed(@NonNull PolicyType policyType, String error) {
            super(failEventName, policyType);
            addParameter("Error", error);
        }
    }

}
