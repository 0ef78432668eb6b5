/*
 * Holds vehicle data (maker, model, version, year, price and licence plate) as six strings. Gson
 * maps it from JSON, and it is parceled for Android as part of AutoPolicyDetailVO. writeToParcel
 * and the Parcel constructor must keep the same field order.
 */
package br.com.fendelin.android.sdk.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VehicleVO implements Parcelable {

    /**
     * The JSON key is make, while the field and getter use maker.
     */
    @SerializedName("make")
    private String maker;

    @Expose
    private String model;

    @Expose
    private String version;

    /**
     * Year and price are kept as text, with no numeric parsing.
     */
    @Expose
    private String year;

    @Expose
    private String price;

    @SerializedName("license_plate")
    private String licensePlate;

    public String getMaker() {
        return maker;
    }

    public String getModel() {
        return model;
    }

    public String getVersion() {
        return version;
    }

    public String getYear() {
        return year;
    }

    public String getPrice() {
        return price;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    // Parcelable

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All six values are strings, so a reorder here without the matching change in the Parcel
        // constructor would not throw. The values would just land in the wrong fields.
        dest.writeString(this.maker);
        dest.writeString(this.model);
        dest.writeString(this.version);
        dest.writeString(this.year);
        dest.writeString(this.price);
        dest.writeString(this.licensePlate);
    }

    public VehicleVO() {
    }

    /**
     * Reads back the six strings in write order.
     */
    protected VehicleVO(Parcel in) {
        this.maker = in.readString();
        this.model = in.readString();
        this.version = in.readString();
        this.year = in.readString();
        this.price = in.readString();
        this.licensePlate = in.readString();
    }

    public static final Parcelable.Creator<VehicleVO> CREATOR = new Parcelable.Creator<VehicleVO>() {
        @Override
        public VehicleVO createFromParcel(Parcel source) {
            return new VehicleVO(source);
        }

        @Override
        public VehicleVO[] newArray(int size) {
            return new VehicleVO[size];
        }
    };
}
