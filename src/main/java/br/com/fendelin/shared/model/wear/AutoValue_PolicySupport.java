/*
 * Adds Parcel support to the PolicySupport value. The two enums travel as their constant names and
 * the two strings as they are, in the order policyType, id, type, name.
 */
package br.com.fendelin.shared.model.wear;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_PolicySupport extends $AutoValue_PolicySupport {

    AutoValue_PolicySupport(
            WearPolicyType policyType,
            String id,
            WearSupportType type,
            String name) {
        super(policyType, id, type, name);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing enums by name keeps parcels readable if constants are reordered. A renamed
        // constant, however, makes valueOf throw IllegalArgumentException on read.
        dest.writeString(policyType().name());
        dest.writeString(id());
        dest.writeString(type().name());
        dest.writeString(name());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AutoValue_PolicySupport> CREATOR
            = new Parcelable.Creator<AutoValue_PolicySupport>() {
        @Override
        public AutoValue_PolicySupport createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the four reads consume the parcel in
            // exactly the order writeToParcel wrote it.
            return new AutoValue_PolicySupport(
                    WearPolicyType.valueOf(in.readString()), in.readString(), WearSupportType.valueOf(in.readString()), in.readString());
        }

        @Override
        public AutoValue_PolicySupport[] newArray(int size) {
            return new AutoValue_PolicySupport[size];
        }
    };

}
