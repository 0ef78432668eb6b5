/*
 * Policy kinds, each mapped to a lowercase string used both by Gson and by fromType.
 */
package br.com.fendelin.shared.model;

import com.google.gson.annotations.SerializedName;

public enum PolicyType {

    @SerializedName("auto")
    AUTO("auto"),
    @SerializedName("life")
    LIFE("life"),
    @SerializedName("home")
    HOME("home");

    private final String value;

    PolicyType(String value) {
        this.value = value;
    }

    /**
     * Linear scan of all constants with an exact, case-sensitive match; e.g. auto gives AUTO,
     * while Auto or null throws IllegalArgumentException.
     */
    public static PolicyType fromType(String type) {
        for (PolicyType policy : PolicyType.values()) {
            if (policy.value.equals(type)) {
                return policy;
            }
        }
        throw new IllegalArgumentException("Wrong Policy type");
    }

    public final String getName() {
        return value;
    }
}
