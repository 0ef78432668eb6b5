/*
 * Immutable pair of an optional endorsement id and an optional error. Either or both may be null,
 * and equals, hashCode and toString treat null as an ordinary value.
 */
package br.com.fendelin.ui.policy.endorsement.vehicle.model;

import android.support.annotation.Nullable;

abstract class $AutoValue_VehicleEndorsementState extends VehicleEndorsementState {

    private final String endorsementId;
    private final Throwable error;

    $AutoValue_VehicleEndorsementState(
            @Nullable String endorsementId,
            @Nullable Throwable error) {
        this.endorsementId = endorsementId;
        this.error = error;
    }

    @Nullable
    @Override
    public String endorsementId() {
        return endorsementId;
    }

    @Nullable
    @Override
    public Throwable error() {
        return error;
    }

    @Override
    public String toString() {
        return "VehicleEndorsementState{"
                + "endorsementId=" + endorsementId + ", "
                + "error=" + error
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof VehicleEndorsementState) {
            VehicleEndorsementState that = (VehicleEndorsementState) o;
            // Two nulls count as equal; otherwise the non-null field's equals decides. Two states
            // holding distinct Throwable objects therefore differ unless that Throwable type
            // overrides equals.
            return (this.endorsementId == null ? that.endorsementId() == null : this.endorsementId.equals(that.endorsementId()))
                    && (this.error == null ? that.error() == null : this.error.equals(that.error()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // A null field contributes 0 to the XOR, so a state with both fields null hashes to
        // 1000003 * 1000003 in wrapped int arithmetic.
        h ^= (endorsementId == null) ? 0 : this.endorsementId.hashCode();
        h *= 1000003;
        h ^= (error == null) ? 0 : this.error.hashCode();
        return h;
    }

}
