/*
 * Immutable pair of a raw API date string and its display form. DateTypeAdapter builds it, and it
 * is Parcelable so it can pass between Android components.
 */
package br.com.fendelin.android.sdk.api.type;

import android.os.Parcel;
import android.os.Parcelable;

public final class DateType implements Parcelable, ApiUxType {

    private final String apiValue;

    private final String uxValue;

    public DateType(String apiValue, String uxValue) {
        this.apiValue = apiValue;
        this.uxValue = uxValue;
    }

    @Override
    public final String getApiValue() {
        return apiValue;
    }

    @Override
    public final String getUxValue() {
        return uxValue;
    }

    /**
     * Rebuilds instances through the protected Parcel constructor; newArray only allocates the
     * array.
     */
    public static final Parcelable.Creator<DateType> CREATOR = new Parcelable.Creator<DateType>() {
        public final DateType createFromParcel(Parcel in) {
            return new DateType(in);
        }

        public final DateType[] newArray(int size) {
            return new DateType[size];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // apiValue is written before uxValue, and the Parcel constructor reads them back in the
        // same order; swapping either side would exchange the two values.
        parcel.writeString(apiValue);
        parcel.writeString(uxValue);
    }

    protected DateType(Parcel in) {
        this.apiValue = in.readString();
        this.uxValue = in.readString();
    }
}
