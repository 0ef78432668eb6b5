/*
 * Base claim analytics event that takes its name and policy type from InsuranceTypeEvent. The
 * constructor adds two parameters: a "Claim Type" label derived from the support type and the
 * given "Claim Name".
 */
package br.com.fendelin.domain.tracking.event.claim;

import android.support.annotation.NonNull;

import br.com.fendelin.domain.tracking.event.InsuranceTypeEvent;
import br.com.fendelin.shared.model.PolicyType;
import br.com.fendelin.shared.model.SupportType;

public abstract class ClaimEvent extends InsuranceTypeEvent {

    protected ClaimEvent(@NonNull final String name,
                         @NonNull final PolicyType policyType,
                         @NonNull final SupportType supportType,
                         @NonNull final String claimName) {
        super(name, policyType);

        String type;
        // ASSISTANCE becomes "Assistance" and COVERAGE becomes "Coverage"; those are the only two
        // mapped labels.
        switch (supportType) {
            case ASSISTANCE:
                type = "Assistance";
                break;
            case COVERAGE:
                type = "Coverage";
                break;
            default:
                type = super.toString();
                break;
        }
        addParameter("Claim Type", type);
        addParameter("Claim Name", claimName);
    }
}
