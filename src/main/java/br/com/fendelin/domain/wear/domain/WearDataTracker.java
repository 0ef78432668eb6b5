/*
 * Turns claim and wear-open notifications into analytics events. Each claim method builds one of
 * three private event subclasses, which differ only in event name. Their shared base converts the
 * policy and support enums into readable labels. It adds them, together with the claim id and
 * description, as four named parameters. Opening the wear app is tracked as a bare event name with
 * no parameters.
 */
package br.com.fendelin.domain.wear.domain;

import android.support.annotation.NonNull;

import br.com.fendelin.shared.domain.tracking.IAnalytics;
import br.com.fendelin.shared.domain.tracking.PlatformEvent;
import br.com.fendelin.shared.model.wear.ClaimMessage;
import br.com.fendelin.shared.model.wear.WearPolicyType;
import br.com.fendelin.shared.model.wear.WearSupportType;

public class WearDataTracker implements WearContract.ITracker {

    /**
     * Every method sends exactly one item to this sink.
     */
    private final IAnalytics analytics;

    public WearDataTracker(IAnalytics analytics) {
        this.analytics = analytics;
    }

    @Override
    public void trackClaimRequest(ClaimMessage message) {
        // The message's claimDescription becomes the Reason parameter. All four accessors are
        // passed into parameters annotated @NonNull.
        analytics.track(new WearClaimSentEvent(message.policyType(), message.type(), message.id(), message.claimDescription()));
    }

    @Override
    public void trackClaimRequestSuccess(ClaimMessage message) {
        analytics.track(new WearClaimSuccessEvent(message.policyType(), message.type(), message.id(), message.claimDescription()));
    }

    @Override
    public void trackClaimRequestFailed(ClaimMessage message) {
        analytics.track(new WearClaimFailedEvent(message.policyType(), message.type(), message.id(), message.claimDescription()));
    }

    @Override
    public void trackOpenWear() {
        analytics.track("App Open Wear");
    }

    private class WearClaimSentEvent extends WearClaimEvent {

        WearClaimSentEvent(@NonNull WearPolicyType policyType, @NonNull WearSupportType supportType, @NonNull String claimId, @NonNull String reason) {
            super(policyType, supportType, claimId, reason, "Claim Sent Wear");
        }
    }

    private class WearClaimFailedEvent extends WearClaimEvent {

        WearClaimFailedEvent(@NonNull WearPolicyType policyType, @NonNull WearSupportType supportType, @NonNull String claimId, @NonNull String reason) {
            super(policyType, supportType, claimId, reason, "Claim Fail Wear");
        }
    }

    private class WearClaimSuccessEvent extends WearClaimEvent {

        WearClaimSuccessEvent(@NonNull WearPolicyType policyType, @NonNull WearSupportType supportType, @NonNull String claimId, @NonNull String reason) {
            super(policyType, supportType, claimId, reason, "Claim Success Wear");
        }
    }

    /**
     * Base of the three claim events. A subclass supplies only the event name, which goes to
     * PlatformEvent before any parameter is added.
     */
    private abstract class WearClaimEvent extends PlatformEvent {

        /**
         * Instance initializers run after super() returns and before the rest of the constructor
         * body, so these labels are already set when addParameter uses them.
         */
        private final String insuranceTypeLabel = "Insurance Type";
        private final String claimTypeLabel = "Claim Type";
        private final String claimIdLabel = "Claim Id";
        private final String reasonLabel = "Reason";

        protected WearClaimEvent(@NonNull WearPolicyType policyType, @NonNull WearSupportType supportType, @NonNull String claimId, @NonNull String reason, @NonNull String eventName) {
            super(eventName);

            String insuranceType;
            // For example, a LIFE policy produces Insurance Type = Life. Any policy type other
            // than the three listed takes the default branch.
            switch (policyType) {
                case AUTO:
                    insuranceType = "Auto";
                    break;
                case LIFE:
                    insuranceType = "Life";
                    break;
                case HOME:
                    insuranceType = "Home";
                    break;
                default:
                    insuranceType = "";
            }
            addParameter(insuranceTypeLabel, insuranceType);


            String claimType;
            // Support types other than ASSISTANCE and COVERAGE take the default branch. That
            // branch uses PlatformEvent's toString() for this event instead of a fixed label.
            switch (supportType) {
                case ASSISTANCE:
                    claimType = "Assistance";
                    break;
                case COVERAGE:
                    claimType = "Coverage";
                    break;
                default:
                    claimType = super.toString();
            }
            addParameter(claimTypeLabel, claimType);

            // The id and reason are added unchanged after the two mapped labels, so each claim
            // event carries these four parameters.
            addParameter(claimIdLabel, claimId);
            addParameter(reasonLabel, reason);
        }
    }
}
