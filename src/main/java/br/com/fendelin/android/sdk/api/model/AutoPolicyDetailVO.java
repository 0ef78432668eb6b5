/*
 * Extends the shared policy detail with a vehicle and a driver, both carried as nested Parcelables
 * after the base fields.
 */
package br.com.fendelin.android.sdk.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class AutoPolicyDetailVO extends PolicyDetail {

    @Expose
    private VehicleVO vehicle;

    @Expose
    private DriverVO driver;

    public VehicleVO getVehicle() {
        return vehicle;
    }

    public DriverVO getDriver() {
        return driver;
    }

    // Parcelable

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first, so the parcel holds policy, insured person, address and terms,
        // then vehicle and driver: six entries in all. The Parcel constructor reads them back in
        // that same order.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.vehicle, flags);
        dest.writeParcelable(this.driver, flags);
    }

    public AutoPolicyDetailVO() {
    }

    protected AutoPolicyDetailVO(Parcel in) {
        super(in);
        // Each nested read passes the class loader of its own type so the platform can locate that
        // class's CREATOR.
        this.vehicle = in.readParcelable(VehicleVO.class.getClassLoader());
        this.driver = in.readParcelable(DriverVO.class.getClassLoader());
    }

    public static final Parcelable.Creator<AutoPolicyDetailVO> CREATOR = new Parcelable.Creator<AutoPolicyDetailVO>() {
        @Override
        public AutoPolicyDetailVO createFromParcel(Parcel source) {
            return new AutoPolicyDetailVO(source);
        }

        @Override
        public AutoPolicyDetailVO[] newArray(int size) {
            return new AutoPolicyDetailVO[size];
        }
    };
}
