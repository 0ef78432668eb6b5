/*
 * Flattens one coverage or assistance entry of a policy into a single Parcelable value that
 * carries the policy type, the entry's id, its kind and its name.
 */
package br.com.fendelin.shared.model.wear;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class PolicySupport implements Parcelable {

    public abstract WearPolicyType policyType();

    public abstract String id();

    public abstract WearSupportType type();

    public abstract String name();

    @SuppressWarnings("unused")
    public String getIconId() {
        // Joins the policy type, the support kind and the id with dots. For example, LIFE,
        // COVERAGE and id "7" give "LIFE.COVERAGE.7".
        return policyType().name()
                .concat(".")
                .concat(type().name())
                .concat(".")
                .concat(id());
    }

    public static PolicySupport create(WearPolicyType policyType, String id,
                                       WearSupportType type, String name) {
        return new AutoValue_PolicySupport(policyType, id, type, name);
    }
}
