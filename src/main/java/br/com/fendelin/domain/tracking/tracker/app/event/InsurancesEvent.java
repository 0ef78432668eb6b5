/*
 * Analytics event that can carry the user's policy types as an "Insurances" array parameter. When
 * the list is null or empty, it adds no such parameter.
 */
package br.com.fendelin.domain.tracking.tracker.app.event;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import br.com.fendelin.shared.domain.tracking.PlatformEvent;
import br.com.fendelin.shared.model.PolicyVO;

import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

public class InsurancesEvent extends PlatformEvent {

    public InsurancesEvent(@NonNull final String name, @Nullable final List<PolicyVO> insurances) {
        super(name);
        if (insurances != null && !insurances.isEmpty()) {

            // A TreeSet removes duplicates and sorts the names. For example, policies of types
            // auto, home and auto give ["Auto", "Home"].
            final SortedSet<String> policyNames = new TreeSet<>();
            for (PolicyVO policy : insurances) {
                final String policyName = policy.getPolicyType().getName();
                // Upper-cases only the first character, so "auto" becomes "Auto". An empty type
                // name would make substring throw.
                final String nameClean = policyName.substring(0, 1).toUpperCase() + policyName.substring(1);
                policyNames.add(nameClean);
            }

            addParameter("Insurances", policyNames.toArray(new String[policyNames.size()]));
        }
    }
}
