/*
 * Extends the shared policy detail with a list of beneficiaries, parceled element by element after
 * the base fields.
 */
package br.com.fendelin.android.sdk.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class LifePolicyDetailVO extends PolicyDetail {

    @Expose
    private List<BeneficiaryVO> beneficiaries;

    public List<BeneficiaryVO> getBeneficiaries() {
        return beneficiaries;
    }

    // Parcelable

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeList records each element along with its type, so every BeneficiaryVO item is
        // written through its own writeToParcel.
        dest.writeList(this.beneficiaries);
    }

    public LifePolicyDetailVO() {
    }

    protected LifePolicyDetailVO(Parcel in) {
        super(in);
        // readList appends into an existing list rather than creating one, so a fresh ArrayList is
        // made first. As a result, the field is non-null once the object has been unparceled.
        this.beneficiaries = new ArrayList<>();
        in.readList(this.beneficiaries, BeneficiaryVO.class.getClassLoader());
    }

    public static final Parcelable.Creator<LifePolicyDetailVO> CREATOR = new Parcelable.Creator<LifePolicyDetailVO>() {
        @Override
        public LifePolicyDetailVO createFromParcel(Parcel source) {
            return new LifePolicyDetailVO(source);
        }

        @Override
        public LifePolicyDetailVO[] newArray(int size) {
            return new LifePolicyDetailVO[size];
        }
    };
}
