/*
 * Immutable pair of the raw percentage string the API sends and its localized display text from
 * PercentageTypeAdapter. It is Parcelable so it can pass between Android components.
 */
package br.com.fendelin.android.sdk.api.type;

import android.os.Parcel;
import android.os.Parcelable;

public final class PercentageType implements Parcelable, ApiUxType {

    private final String uxValue;
    private final String apiValue;

    public PercentageType(String apiValue, String uxValue) {
        this.uxValue = uxValue;
        this.apiValue = apiValue;
    }

    @Override
    public final String getUxValue() {
        return uxValue;
    }

    @Override
    public final String getApiValue() {
        return apiValue;
    }

    public static final Parcelable.Creator<PercentageType> CREATOR = new Parcelable.Creator<PercentageType>() {
        public final PercentageType createFromParcel(Parcel in) {
            return new PercentageType(in);
        }

        public final PercentageType[] newArray(int size) {
            return new PercentageType[size];
        }
    };

    /**
     * Returns 0 because only two strings are written and no file descriptors.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // apiValue goes first and uxValue second, matching the read order in the Parcel
        // constructor, so both sides must change together.
        parcel.writeString(apiValue);
        parcel.writeString(uxValue);
    }

    protected PercentageType(Parcel in) {
        this.apiValue = in.readString();
        this.uxValue = in.readString();
    }
}
