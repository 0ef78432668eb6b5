/*
 * Describes the insured person: identity strings, a DateType birth date and a nested
 * ContactInfoVO. Gson maps the snake_case keys through SerializedName. For parceling, the strings
 * and the two nested Parcelables are interleaved in declaration order, and the Parcel constructor
 * must consume them in exactly that sequence. PolicyDetail holds one of these as its insured
 * person.
 */
package br.com.fendelin.android.sdk.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.fendelin.android.sdk.api.type.DateType;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PersonVO implements Parcelable {

    @Expose
    private String name;

    @Expose
    private String cpf;

    @SerializedName("salary_range")
    private String salaryRange;

    @Expose
    private String nationality;

    @Expose
    private String occupation;

    /**
     * Unlike the other text fields, the birth date is a DateType, so it is parceled as a nested
     * object rather than a string.
     */
    @SerializedName("date_of_birth")
    private DateType dateOfBirth;

    @Expose
    private String email;

    /**
     * The contact details arrive as a nested JSON object under contact_info and are stored as a
     * ContactInfoVO.
     */
    @SerializedName("contact_info")
    private ContactInfoVO contactInfo;

    public String getName() {
        return name;
    }

    public String getCpf() {
        return cpf;
    }

    public String getSalaryRange() {
        return salaryRange;
    }

    public String getNationality() {
        return nationality;
    }

    public String getOccupation() {
        return occupation;
    }

    public DateType getDateOfBirth() {
        return dateOfBirth;
    }

    public String getEmail() {
        return email;
    }

    public ContactInfoVO getContactInfo() {
        return contactInfo;
    }

    // Parcelable

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.cpf);
        dest.writeString(this.salaryRange);
        dest.writeString(this.nationality);
        dest.writeString(this.occupation);
        // writeParcelable records the class name before the data and accepts null, so a missing
        // date or contact info is restored as null.
        dest.writeParcelable(this.dateOfBirth, flags);
        dest.writeString(this.email);
        dest.writeParcelable(this.contactInfo, flags);
    }

    public PersonVO() {
    }

    protected PersonVO(Parcel in) {
        this.name = in.readString();
        this.cpf = in.readString();
        this.salaryRange = in.readString();
        this.nationality = in.readString();
        this.occupation = in.readString();
        // The two nested reads sit at positions six and eight, between strings, exactly where
        // writeToParcel put them. Each uses its own class loader to find the matching CREATOR.
        this.dateOfBirth = in.readParcelable(DateType.class.getClassLoader());
        this.email = in.readString();
        this.contactInfo = in.readParcelable(ContactInfoVO.class.getClassLoader());
    }

    public static final Parcelable.Creator<PersonVO> CREATOR = new Parcelable.Creator<PersonVO>() {
        @Override
        public PersonVO createFromParcel(Parcel source) {
            return new PersonVO(source);
        }

        @Override
        public PersonVO[] newArray(int size) {
            return new PersonVO[size];
        }
    };
}
