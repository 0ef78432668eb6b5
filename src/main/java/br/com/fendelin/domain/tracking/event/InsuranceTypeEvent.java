package br.com.fendelin.domain.tracking.event;

import android.support.annotation.NonNull;

import br.com.fendelin.shared.domain.tracking.PlatformEvent;
import br.com.fendelin.shared.model.PolicyType;

/**
 * A platform event split per insurance: it carries "Insurance Type" as "Auto", "Home" or "Life".
 */
public class InsuranceTypeEvent extends PlatformEvent {

    public InsuranceTypeEvent(@NonNull final String name, @NonNull final PolicyType policyType) {
        super(name);

        // The type's lowercase value with its first letter upper-cased, so "auto" becomes "Auto".
        final String typeName = policyType.getName();
        addParameter("Insurance Type", typeName.substring(0, 1).toUpperCase() + typeName.substring(1));
    }
}
