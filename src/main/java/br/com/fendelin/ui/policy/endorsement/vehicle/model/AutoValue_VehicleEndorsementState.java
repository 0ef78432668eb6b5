/*
 * Parcels the optional-id-and-error state by writing a marker int before each field. A marker of 1
 * means null with nothing following, and 0 means the value follows.
 */
package br.com.fendelin.ui.policy.endorsement.vehicle.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

final class AutoValue_VehicleEndorsementState extends $AutoValue_VehicleEndorsementState {
    public static final Parcelable.Creator<AutoValue_VehicleEndorsementState> CREATOR
            = new Parcelable.Creator<AutoValue_VehicleEndorsementState>() {
        @Override
        public AutoValue_VehicleEndorsementState createFromParcel(Parcel in) {
            return new AutoValue_VehicleEndorsementState(
                    (in.readInt() == 0) ? in.readString() : null,
                    in.readInt() != 0
                            ? null : (Throwable) in.readSerializable()
            );
        }

        @Override
        public AutoValue_VehicleEndorsementState[] newArray(int size) {
            return new AutoValue_VehicleEndorsementState[size];
        }
    };

    AutoValue_VehicleEndorsementState(
            @Nullable String endorsementId,
            @Nullable Throwable error) {
        super(endorsementId, error);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        if (endorsementId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(endorsementId());
        }
        if (error() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            // The error travels through Java serialization, so it is restored as a new Throwable
            // object rather than the same instance.
            dest.writeSerializable(error());
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

}
