/*
 * Base for the auto, home and life policy details. It holds the fields they share (a policy
 * summary, the insured person, that person's address and the terms text) and writes them to the
 * parcel first. Being abstract, it has no CREATOR. Each of the three subclasses shown calls
 * super.writeToParcel and super(in) before handling its own fields, so the base block always leads
 * the parcel.
 */
package br.com.fendelin.android.sdk.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public abstract class PolicyDetail implements Parcelable {

    @Expose
    private PolicyMiniSummaryVO policy;

    @SerializedName("insured_person")
    private PersonVO insuredPerson;

    @SerializedName("insured_person_address")
    private AddressVO insuredPersonAddress;

    @SerializedName("terms_and_conditions")
    private String termsAndConditions;

    public PolicyMiniSummaryVO getPolicy() {
        return policy;
    }

    public PersonVO getInsuredPerson() {
        return insuredPerson;
    }

    public AddressVO getInsuredPersonAddress() {
        return insuredPersonAddress;
    }

    public String getTermsAndConditions() {
        return termsAndConditions;
    }

    // Parcelable

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Three nested Parcelables followed by one string. Subclass data is appended after this
        // block, so changing its length or order shifts every subclass read.
        dest.writeParcelable(this.policy, flags);
        dest.writeParcelable(this.insuredPerson, flags);
        dest.writeParcelable(this.insuredPersonAddress, flags);
        dest.writeString(this.termsAndConditions);
    }

    /**
     * Gson uses this no-argument path when building a subclass from JSON.
     */
    public PolicyDetail() {
    }

    /**
     * Each subclass's Parcel constructor calls this as its first step; the reads mirror
     * writeToParcel one for one.
     */
    protected PolicyDetail(Parcel in) {
        this.policy = in.readParcelable(PolicyMiniSummaryVO.class.getClassLoader());
        this.insuredPerson = in.readParcelable(PersonVO.class.getClassLoader());
        this.insuredPersonAddress = in.readParcelable(AddressVO.class.getClassLoader());
        this.termsAndConditions = in.readString();
    }
}
