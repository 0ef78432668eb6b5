/*
 * Public face of the endorsement extra. create() builds the parcelable implementation, which
 * throws NullPointerException if any of the six strings is null. Callers read values through the
 * abstract accessors, and parceling comes from Parcelable.
 */
package br.com.fendelin.ui.policy.endorsement.vehicle.model;

import android.os.Parcelable;

public abstract class VehicleEndorsementExtra implements Parcelable {

    public static VehicleEndorsementExtra create(
            final String policyNumber,
            final String vehicleLicensePlate,
            final String vehicleMaker,
            final String vehicleModel,
            final String vehicleYear,
            final String monthlyCost) {

        return new AutoValue_VehicleEndorsementExtra(
                policyNumber,
                vehicleLicensePlate,
                vehicleMaker,
                vehicleModel,
                vehicleYear,
                monthlyCost);
    }

    public abstract String policyNumber();

    public abstract String vehicleLicensePlate();

    public abstract String vehicleMaker();

    public abstract String vehicleModel();

    public abstract String vehicleYear();

    public abstract String monthlyCost();

}
