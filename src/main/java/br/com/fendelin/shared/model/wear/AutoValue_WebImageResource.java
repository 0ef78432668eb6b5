/*
 * Makes the id-and-icon-URL image resource Parcelable by writing both strings to a Parcel and
 * rebuilding an instance from them through the CREATOR.
 */
package br.com.fendelin.shared.model.wear;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_WebImageResource extends $AutoValue_WebImageResource {

    @SuppressWarnings("all")
    public static final Parcelable.Creator<AutoValue_WebImageResource> CREATOR
            = new Parcelable.Creator<AutoValue_WebImageResource>() {
        @Override public AutoValue_WebImageResource createFromParcel(Parcel in) {
            // Reads id and then iconUrl, the same order writeToParcel writes them. Because both
            // are plain strings, swapping the order on one side would silently swap the values
            // rather than fail.
            return new AutoValue_WebImageResource(
                    in.readString(),
                    in.readString()
            );
        }

        @Override public AutoValue_WebImageResource[] newArray(int size) {
            return new AutoValue_WebImageResource[size];
        }
    };

    AutoValue_WebImageResource(
            String id,
            String iconUrl) {
        super(id, iconUrl);
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id());
        dest.writeString(iconUrl());
    }

    @Override public int describeContents() {
        return 0;
    }
}
