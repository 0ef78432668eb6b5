/*
 * Extends the shared policy detail with the insured property, written to the parcel as one nested
 * Parcelable after the base fields.
 */
package br.com.fendelin.android.sdk.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class HomePolicyDetailVO extends PolicyDetail {

    @Expose
    private PropertyVO property;

    public PropertyVO getProperty() {
        return property;
    }

    // Parcelable

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.property, flags);
    }

    public HomePolicyDetailVO() {
    }

    protected HomePolicyDetailVO(Parcel in) {
        // super(in) must run first because the base fields sit at the front of the parcel. Reading
        // the property before them would consume the wrong bytes.
        super(in);
        this.property = in.readParcelable(PropertyVO.class.getClassLoader());
    }

    /**
     * Each concrete subclass needs its own CREATOR, since the abstract PolicyDetail declares none.
     */
    public static final Parcelable.Creator<HomePolicyDetailVO> CREATOR = new Parcelable.Creator<HomePolicyDetailVO>() {
        @Override
        public HomePolicyDetailVO createFromParcel(Parcel source) {
            return new HomePolicyDetailVO(source);
        }

        @Override
        public HomePolicyDetailVO[] newArray(int size) {
            return new HomePolicyDetailVO[size];
        }
    };
}
