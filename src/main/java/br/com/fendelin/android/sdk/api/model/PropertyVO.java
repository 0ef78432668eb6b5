/*
 * Describes an insured property as an address, a MoneyType value and a type string. Gson reads it
 * from JSON, and it travels inside HomePolicyDetailVO as a nested Parcelable.
 */
package br.com.fendelin.android.sdk.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.fendelin.android.sdk.api.type.MoneyType;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PropertyVO implements Parcelable {

    /**
     * Reuses AddressVO, so the property address is parceled as its own nested object.
     */
    @Expose
    private AddressVO address;

    @SerializedName("property_value")
    private MoneyType propertyValue;

    @SerializedName("property_type")
    private String propertyType;

    public AddressVO getAddress() {
        return address;
    }

    public MoneyType getPropertyValue() {
        return propertyValue;
    }

    public String getPropertyType() {
        return propertyType;
    }

    // Parcelable

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Two nested Parcelables, then a string; the Parcel constructor reads in the same order.
        dest.writeParcelable(this.address, flags);
        dest.writeParcelable(this.propertyValue, flags);
        dest.writeString(this.propertyType);
    }

    public PropertyVO() {
    }

    protected PropertyVO(Parcel in) {
        // Each nested read uses the class loader of its own type so the platform can find that
        // type's CREATOR.
        this.address = in.readParcelable(AddressVO.class.getClassLoader());
        this.propertyValue = in.readParcelable(MoneyType.class.getClassLoader());
        this.propertyType = in.readString();
    }

    public static final Parcelable.Creator<PropertyVO> CREATOR = new Parcelable.Creator<PropertyVO>() {
        @Override
        public PropertyVO createFromParcel(Parcel source) {
            return new PropertyVO(source);
        }

        @Override
        public PropertyVO[] newArray(int size) {
            return new PropertyVO[size];
        }
    };
}
