/*
 * Adds Android parceling to the extra value. writeToParcel writes the six accessor values as
 * strings, and CREATOR reads them back in the same order into a new instance. Both sides must keep
 * this order, because the parcel has no field names and a swap would silently put, for example,
 * the maker into the model.
 */
package br.com.fendelin.ui.policy.endorsement.vehicle.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_VehicleEndorsementExtra extends $AutoValue_VehicleEndorsementExtra {
    public static final Parcelable.Creator<AutoValue_VehicleEndorsementExtra> CREATOR
            = new Parcelable.Creator<AutoValue_VehicleEndorsementExtra>() {
        @Override
        public AutoValue_VehicleEndorsementExtra createFromParcel(Parcel in) {
            // Arguments are evaluated left to right, matching the write order. A null read from
            // the parcel makes the superclass constructor throw NullPointerException.
            return new AutoValue_VehicleEndorsementExtra(
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString()
            );
        }

        @Override
        public AutoValue_VehicleEndorsementExtra[] newArray(int size) {
            return new AutoValue_VehicleEndorsementExtra[size];
        }
    };

    AutoValue_VehicleEndorsementExtra(
            String policyNumber,
            String vehicleLicensePlate,
            String vehicleMaker,
            String vehicleModel,
            String vehicleYear,
            String monthlyCost) {
        super(policyNumber, vehicleLicensePlate, vehicleMaker, vehicleModel, vehicleYear, monthlyCost);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(policyNumber());
        dest.writeString(vehicleLicensePlate());
        dest.writeString(vehicleMaker());
        dest.writeString(vehicleModel());
        dest.writeString(vehicleYear());
        dest.writeString(monthlyCost());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

}
