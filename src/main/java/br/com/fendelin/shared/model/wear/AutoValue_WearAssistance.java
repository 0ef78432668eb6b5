/*
 * Adds Parcel support to WearAssistance by writing id, name and iconUrl as three strings. CREATOR
 * reads them back in the same order.
 */
package br.com.fendelin.shared.model.wear;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_WearAssistance extends $AutoValue_WearAssistance {


    AutoValue_WearAssistance(
            String id,
            String name,
            String iconUrl) {
        super(id, name, iconUrl);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order matters: createFromParcel passes its reads positionally as id, name, iconUrl.
        dest.writeString(id());
        dest.writeString(name());
        dest.writeString(iconUrl());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AutoValue_WearAssistance> CREATOR
            = new Parcelable.Creator<AutoValue_WearAssistance>() {
        @Override
        public AutoValue_WearAssistance createFromParcel(Parcel in) {
            // A null string read here would reach the base constructor and throw
            // NullPointerException. The writer never sends one, because every field is non-null.
            return new AutoValue_WearAssistance(
                    in.readString(), in.readString(), in.readString());
        }

        @Override
        public AutoValue_WearAssistance[] newArray(int size) {
            return new AutoValue_WearAssistance[size];
        }
    };

}
