/*
 * Makes a policy Parcelable. writeToParcel writes the number, the type's name, the title, the
 * coverage list and the assistance list, and the CREATOR reads them back in that same order.
 */
package br.com.fendelin.shared.model.wear;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_WearPolicy extends $AutoValue_WearPolicy {

    @SuppressWarnings("all")
    public static final Parcelable.Creator<AutoValue_WearPolicy> CREATOR
            = new Parcelable.Creator<AutoValue_WearPolicy>() {
        @Override public AutoValue_WearPolicy createFromParcel(Parcel in) {
            return new AutoValue_WearPolicy(
                    in.readString(),
                    WearPolicyType.valueOf(in.readString()),
                    in.readString(),
                    in.readArrayList(WearCoverage.class.getClassLoader()),
                    in.readArrayList(WearAssistance.class.getClassLoader())
            );
        }

        @Override public AutoValue_WearPolicy[] newArray(int size) {
            return new AutoValue_WearPolicy[size];
        }
    };

    AutoValue_WearPolicy(
            String number,
            WearPolicyType type,
            String title,
            List<WearCoverage> coverages,
            List<WearAssistance> assistances) {
        super(number, type, title, coverages, assistances);
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(number());
        dest.writeString(type().name());
        dest.writeString(title());
        dest.writeList(coverages());
        dest.writeList(assistances());
    }

    @Override public int describeContents() {
        return 0;
    }
}
