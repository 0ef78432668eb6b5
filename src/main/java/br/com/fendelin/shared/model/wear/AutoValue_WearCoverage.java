/*
 * Gives WearCoverage Parcel support: the three string fields go out in the order id, name, iconUrl
 * and come back in the same order through CREATOR.
 */
package br.com.fendelin.shared.model.wear;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_WearCoverage extends $AutoValue_WearCoverage {


    AutoValue_WearCoverage(
            String id,
            String name,
            String iconUrl) {
        super(id, name, iconUrl);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The reading side takes the three strings positionally, so swapping these writes would
        // swap fields on the other end.
        dest.writeString(id());
        dest.writeString(name());
        dest.writeString(iconUrl());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AutoValue_WearCoverage> CREATOR
            = new Parcelable.Creator<AutoValue_WearCoverage>() {
        @Override
        public AutoValue_WearCoverage createFromParcel(Parcel in) {
            // Arguments are evaluated left to right, matching the write order; a null from the
            // parcel would fail the base constructor's checks.
            return new AutoValue_WearCoverage(
                    in.readString(), in.readString(), in.readString());
        }

        @Override
        public AutoValue_WearCoverage[] newArray(int size) {
            return new AutoValue_WearCoverage[size];
        }
    };

}
