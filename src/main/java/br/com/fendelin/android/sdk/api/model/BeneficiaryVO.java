/*
 * Holds one beneficiary's name, relationship and compensation share, read from JSON by Gson and
 * passed between Android components as a Parcelable. LifePolicyDetailVO keeps a list of these.
 */
package br.com.fendelin.android.sdk.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.fendelin.android.sdk.api.type.PercentageType;

import com.google.gson.annotations.Expose;

public class BeneficiaryVO implements Parcelable {

    @Expose
    private String name;

    @Expose
    private String relationship;

    @Expose
    private PercentageType compensation;

    public String getName() {
        return name;
    }

    public String getRelationship() {
        return relationship;
    }

    public PercentageType getCompensation() {
        return compensation;
    }

    // Parcelable

    public BeneficiaryVO() {
    }

    protected BeneficiaryVO(Parcel in) {
        this.name = in.readString();
        this.relationship = in.readString();
        // The compensation is a nested Parcelable read with its own class loader after the two
        // strings. This matches the order writeToParcel uses; moving it ahead of the strings would
        // misread the parcel.
        this.compensation = in.readParcelable(PercentageType.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.relationship);
        dest.writeParcelable(this.compensation, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used directly by the platform, and also when Parcel.readList in LifePolicyDetailVO rebuilds
     * each list element.
     */
    public static final Parcelable.Creator<BeneficiaryVO> CREATOR = new Parcelable.Creator<BeneficiaryVO>() {
        @Override
        public BeneficiaryVO createFromParcel(Parcel source) {
            return new BeneficiaryVO(source);
        }

        @Override
        public BeneficiaryVO[] newArray(int size) {
            return new BeneficiaryVO[size];
        }
    };
}
