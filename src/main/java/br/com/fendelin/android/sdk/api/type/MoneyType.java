/*
 * Immutable pair of a raw money string from the API and its display text. MoneyTypeAdapter builds
 * it, and it is Parcelable so it can pass between Android components.
 */
package br.com.fendelin.android.sdk.api.type;

import android.os.Parcel;
import android.os.Parcelable;

public final class MoneyType implements Parcelable, ApiUxType {

    private final String uxValue;
    private final String apiValue;

    public MoneyType(String apiValue, String uxValue) {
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

    /**
     * The Parcel creator recreates instances through the protected constructor.
     */
    public static final Parcelable.Creator<MoneyType> CREATOR = new Parcelable.Creator<MoneyType>() {
        public final MoneyType createFromParcel(Parcel in) {
            return new MoneyType(in);
        }

        public final MoneyType[] newArray(int size) {
            return new MoneyType[size];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The Parcel order is apiValue then uxValue, not the order the fields are declared in; the
        // Parcel constructor must read in this same order.
        parcel.writeString(apiValue);
        parcel.writeString(uxValue);
    }

    protected MoneyType(Parcel in) {
        this.apiValue = in.readString();
        this.uxValue = in.readString();
    }
}
