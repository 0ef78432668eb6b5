/*
 * Holds three contact strings (name, email and contactTelefone) under snake_case JSON keys and
 * parcels them as three strings in a fixed order. PersonVO carries one of these as a nested
 * object.
 */
package br.com.fendelin.android.sdk.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ContactInfoVO implements Parcelable{

    /**
     * The JSON key differs from the field name, so Gson takes the mapping from SerializedName
     * rather than from the field itself.
     */
    @SerializedName("contact_name")
    private String contactName;

    @SerializedName("contact_email")
    private String contactEmail;

    @SerializedName("contact_telefone")
    private String contactTelefone;

    public String getContactName() {
        return contactName;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public String getContactTelefone() {
        return contactTelefone;
    }

    // Parcelable

    protected ContactInfoVO(Parcel in) {
        // Reads must follow writeToParcel exactly: name, email, then contactTelefone. All three
        // are strings, so a mismatch would not throw; the values would just be swapped.
        this.contactName = in.readString();
        this.contactEmail = in.readString();
        this.contactTelefone = in.readString();
    }

    public ContactInfoVO() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.contactName);
        dest.writeString(this.contactEmail);
        dest.writeString(this.contactTelefone);
    }

    /**
     * Required for PersonVO's readParcelable call on its contact info.
     */
    public static final Parcelable.Creator<ContactInfoVO> CREATOR = new Parcelable.Creator<ContactInfoVO>() {
        @Override
        public ContactInfoVO createFromParcel(Parcel source) {
            return new ContactInfoVO(source);
        }

        @Override
        public ContactInfoVO[] newArray(int size) {
            return new ContactInfoVO[size];
        }
    };
}
