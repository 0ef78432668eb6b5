/*
 * Holds a postal address as seven text fields that Gson fills from JSON and that Android can pass
 * between components as a Parcelable. writeToParcel and the Parcel constructor handle the fields
 * in one fixed order, and CREATOR rebuilds an instance from that byte stream. PolicyDetail and
 * PropertyVO embed it as a nested Parcelable.
 */
package br.com.fendelin.android.sdk.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class AddressVO implements Parcelable {

    @Expose
    private String street;

    @Expose
    private String number;

    @Expose
    private String complement;

    @Expose
    private String neighborhood;

    @Expose
    private String city;

    @Expose
    private String cep;

    @Expose
    private String state;

    public String getStreet() {
        return street;
    }

    public String getNumber() {
        return number;
    }

    public String getComplement() {
        return complement;
    }

    public String getNeighborhood() {
        return neighborhood;
    }

    public String getCity() {
        return city;
    }

    public String getCep() {
        return cep;
    }

    public String getState() {
        return state;
    }

    // Parcelable

    @Override
    public int describeContents() {
        // Zero tells the platform the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the read order in the Parcel constructor. writeString
        // accepts null, so unset fields come back as null after the round trip.
        dest.writeString(this.street);
        dest.writeString(this.number);
        dest.writeString(this.complement);
        dest.writeString(this.neighborhood);
        dest.writeString(this.city);
        dest.writeString(this.cep);
        dest.writeString(this.state);
    }

    /**
     * Gson can build instances through this no-argument constructor; every field stays null until
     * it is filled.
     */
    public AddressVO() {
    }

    protected AddressVO(Parcel in) {
        this.street = in.readString();
        this.number = in.readString();
        this.complement = in.readString();
        this.neighborhood = in.readString();
        this.city = in.readString();
        this.cep = in.readString();
        this.state = in.readString();
    }

    /**
     * Android looks up this static field by name to unparcel the type; createFromParcel hands the
     * parcel to the protected constructor.
     */
    public static final Parcelable.Creator<AddressVO> CREATOR = new Parcelable.Creator<AddressVO>() {
        @Override
        public AddressVO createFromParcel(Parcel source) {
            return new AddressVO(source);
        }

        @Override
        public AddressVO[] newArray(int size) {
            return new AddressVO[size];
        }
    };
}
