/*
 * Support item of type COVERAGE that adds a pricing object, parceled after the superclass fields.
 */
package br.com.fendelin.shared.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class CoverageVO extends SupportVO {

    @Expose
    private PricingVO pricing;

    public PricingVO getPricing() {
        return pricing;
    }

    public void setPricing(PricingVO pricing) {
        this.pricing = pricing;
    }

    @Override
    public SupportType getSupportType() {
        return SupportType.COVERAGE;
    }

    public CoverageVO() {
    }

    public CoverageVO(Parcel parcel) {
        super(parcel);
        // Must read in the order writeToParcel writes: superclass fields first, then pricing; a
        // mismatch misreads every later value.
        this.pricing = parcel.readParcelable(PricingVO.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable accepts null, so a coverage without pricing reads back with null
        // pricing.
        dest.writeParcelable(this.pricing, flags);
    }

    /**
     * Rebuilds through the Parcel constructor, so pricing is restored along with the superclass
     * fields.
     */
    public static final Parcelable.Creator<CoverageVO> CREATOR = new Parcelable.Creator<CoverageVO>() {
        @Override
        public CoverageVO createFromParcel(Parcel source) {
            return new CoverageVO(source);
        }

        @Override
        public CoverageVO[] newArray(int size) {
            return new CoverageVO[size];
        }
    };
}
