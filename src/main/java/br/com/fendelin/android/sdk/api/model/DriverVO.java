/*
 * Holds a driver's identity and record fields, all as plain strings, mapped from JSON by Gson and
 * parceled for Android as a nested part of AutoPolicyDetailVO. writeToParcel writes the six
 * strings in declaration order and the Parcel constructor reads them back in that order, so the
 * two must change together.
 */
package br.com.fendelin.android.sdk.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DriverVO implements Parcelable {

    @Expose
    private String cpf;

    @Expose
    private String name;

    /**
     * The birth date stays as the raw JSON string here. PersonVO, by contrast, maps its
     * date_of_birth to DateType.
     */
    @SerializedName("date_of_birth")
    private String dateOfBirth;

    @Expose
    private String gender;

    /**
     * Bonus class and years since the last claim are also kept as text, with no numeric parsing.
     */
    @SerializedName("bonuses_class")
    private String bonusesClass;

    @SerializedName("years_since_last_claim")
    private String yearsSinceLastClaim;

    public String getCpf() {
        return cpf;
    }

    public String getName() {
        return name;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getGender() {
        return gender;
    }

    public String getBonusesClass() {
        return bonusesClass;
    }

    public String getYearsSinceLastClaim() {
        return yearsSinceLastClaim;
    }

    // Parcelable

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All six values are strings, so a reorder here without the same change in the Parcel
        // constructor would not fail. The values would silently land in the wrong fields.
        dest.writeString(this.cpf);
        dest.writeString(this.name);
        dest.writeString(this.dateOfBirth);
        dest.writeString(this.gender);
        dest.writeString(this.bonusesClass);
        dest.writeString(this.yearsSinceLastClaim);
    }

    public DriverVO() {
    }

    /**
     * Called only through CREATOR; it reads the six strings in the order they were written.
     */
    protected DriverVO(Parcel in) {
        this.cpf = in.readString();
        this.name = in.readString();
        this.dateOfBirth = in.readString();
        this.gender = in.readString();
        this.bonusesClass = in.readString();
        this.yearsSinceLastClaim = in.readString();
    }

    /**
     * AutoPolicyDetailVO finds this CREATOR through DriverVO's class loader.
     */
    public static final Parcelable.Creator<DriverVO> CREATOR = new Parcelable.Creator<DriverVO>() {
        @Override
        public DriverVO createFromParcel(Parcel source) {
            return new DriverVO(source);
        }

        @Override
        public DriverVO[] newArray(int size) {
            return new DriverVO[size];
        }
    };
}
