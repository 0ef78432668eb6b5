/*
 * Result of an endorsement attempt. The confirmation factory sets only the id and the error
 * factory sets only the error, so callers can tell success from failure by which one is non-null.
 */
package br.com.fendelin.ui.policy.endorsement.vehicle.model;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import java.io.Serializable;

public abstract class VehicleEndorsementState implements Parcelable, Serializable {

    public static VehicleEndorsementState createEndorsementConfirmationState(String endorsementId) {
        return new AutoValue_VehicleEndorsementState(endorsementId, null);
    }

    public static VehicleEndorsementState createEndorsementErrorState(Throwable error) {
        return new AutoValue_VehicleEndorsementState(null, error);
    }

    @Nullable
    public abstract String endorsementId();

    @Nullable
    public abstract Throwable error();

}
