/*
 * Makes the id-and-bytes image resource Parcelable by writing both fields to a Parcel and
 * rebuilding an instance from them through the CREATOR.
 */
package br.com.fendelin.shared.model.wear;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_WearImageResource extends $AutoValue_WearImageResource {

    @SuppressWarnings("all")
    public static final Parcelable.Creator<AutoValue_WearImageResource> CREATOR
            = new Parcelable.Creator<AutoValue_WearImageResource>() {
        @Override public AutoValue_WearImageResource createFromParcel(Parcel in) {
            // Fields are read in the exact order writeToParcel writes them, id string first and
            // then the byte array. Reordering either side would corrupt the restored instance.
            return new AutoValue_WearImageResource(
                    in.readString(),
                    in.createByteArray()
            );
        }

        @Override public AutoValue_WearImageResource[] newArray(int size) {
            return new AutoValue_WearImageResource[size];
        }
    };

    AutoValue_WearImageResource(
            String id,
            byte[] bytes) {
        super(id, bytes);
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id());
        dest.writeByteArray(bytes());
    }

    /**
     * Returns 0 because only a string and a byte array are written, with no file descriptors.
     */
    @Override public int describeContents() {
        return 0;
    }
}
