/*
 * Adds Parcelable support to the loading bundle. writeToParcel writes the boolean as an int (1 or
 * 0) followed by the three asset names. CREATOR rebuilds a bundle by reading the same four values
 * back in the same order.
 */
package br.com.fendelin.ui.base.loading;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_AnimatedHeaderLoadingFragment_LoadingBundle extends $AutoValue_AnimatedHeaderLoadingFragment_LoadingBundle {

    AutoValue_AnimatedHeaderLoadingFragment_LoadingBundle(
            Boolean showLoadingOnInitialization,
            String loadingAnimationAsset,
            String successAnimationAsset,
            String failedAnimationAsset) {
        super(showLoadingOnInitialization, loadingAnimationAsset, successAnimationAsset, failedAnimationAsset);
    }

    public static final Parcelable.Creator<AutoValue_AnimatedHeaderLoadingFragment_LoadingBundle> CREATOR
            = new Parcelable.Creator<AutoValue_AnimatedHeaderLoadingFragment_LoadingBundle>() {
        @Override
        public AutoValue_AnimatedHeaderLoadingFragment_LoadingBundle createFromParcel(Parcel in) {
            // The reads must follow the write order exactly. readInt() == 1 maps a written 0 back
            // to false.
            return new AutoValue_AnimatedHeaderLoadingFragment_LoadingBundle(
                    in.readInt() == 1,
                    in.readString(),
                    in.readString(),
                    in.readString()
                    );
        }

        @Override
        public AutoValue_AnimatedHeaderLoadingFragment_LoadingBundle[] newArray(int size) {
            return new AutoValue_AnimatedHeaderLoadingFragment_LoadingBundle[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only an int and strings, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getShowLoadingOnInitialization() ? 1 : 0);
        dest.writeString(getLoadingAnimationAsset());
        dest.writeString(getSuccessAnimationAsset());
        dest.writeString(getFailedAnimationAsset());

    }

}
