/*
 * Pricing details held by a coverage: the selected limit as sent under selected_lmi and a
 * human-readable form of it, filled by Gson and parceled as two strings.
 */
package br.com.fendelin.shared.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PricingVO implements Parcelable {

    /**
     * Kept as a string exactly as received; no numeric parsing happens here.
     */
    @SerializedName("selected_lmi")
    private String selectedLimit;
    @SerializedName("humanized_selected_lmi")
    private String humanizedSelectedLimit;

    public String getSelectedLimit() {
        return selectedLimit;
    }

    public void setSelectedLimit(String selectedLimit) {
        this.selectedLimit = selectedLimit;
    }

    public String getHumanizedSelectedLimit() {
        return humanizedSelectedLimit;
    }

    public void setHumanizedSelectedLimit(String humanizedSelectedLimit) {
        this.humanizedSelectedLimit = humanizedSelectedLimit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the protected constructor's read order, selected limit first,
        // then the humanized one; swapping one side swaps the values.
        dest.writeString(this.selectedLimit);
        dest.writeString(this.humanizedSelectedLimit);
    }

    /**
     * No-argument constructor; both fields start null until set or filled by Gson.
     */
    public PricingVO() {
    }

    protected PricingVO(Parcel in) {
        this.selectedLimit = in.readString();
        this.humanizedSelectedLimit = in.readString();
    }

    /**
     * Used when CoverageVO reads its pricing back with readParcelable.
     */
    public static final Parcelable.Creator<PricingVO> CREATOR = new Parcelable.Creator<PricingVO>() {
        @Override
        public PricingVO createFromParcel(Parcel source) {
            return new PricingVO(source);
        }

        @Override
        public PricingVO[] newArray(int size) {
            return new PricingVO[size];
        }
    };
}
