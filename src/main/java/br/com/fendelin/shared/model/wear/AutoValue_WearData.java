/*
 * Adds Parcel support to WearData: logged is written as an int flag and policies with
 * Parcel.writeList, and both are read back in the same order.
 */
package br.com.fendelin.shared.model.wear;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_WearData extends $AutoValue_WearData {

    AutoValue_WearData(
            Boolean logged,
            List<WearPolicy> policies) {
        super(logged, policies);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // logged() is unboxed here, which the constructor's null check makes possible. On read, 1
        // becomes true and any other value becomes false.
        dest.writeInt(logged() ? 1 : 0);
        dest.writeList(policies());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AutoValue_WearData> CREATOR
            = new Parcelable.Creator<AutoValue_WearData>() {
        @Override
        public AutoValue_WearData createFromParcel(Parcel in) {
            // WearPolicy's class loader lets readArrayList find the parcel creator for each policy
            // element in the list.
            return new AutoValue_WearData(
                    in.readInt() == 1, in.readArrayList(WearPolicy.class.getClassLoader()));
        }

        @Override
        public AutoValue_WearData[] newArray(int size) {
            return new AutoValue_WearData[size];
        }
    };

}
