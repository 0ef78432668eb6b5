/*
 * Makes LoadingState parcelable. writeToParcel stores each field as an int flag followed by its
 * value, and CREATOR reads them back in the same order, so the two sides must change together.
 */
package br.com.fendelin.ui.base.loading.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_LoadingState extends $AutoValue_LoadingState {

  public static final Parcelable.Creator<AutoValue_LoadingState> CREATOR =
      new Parcelable.Creator<AutoValue_LoadingState>() {
      @Override
      public AutoValue_LoadingState createFromParcel(Parcel in) {
          return new AutoValue_LoadingState (
              (in.readInt()  == 0 ? LoadingAnimation.valueOf(in.readString()) : null),
              (in.readInt()  == 0 ? (Throwable) in.readSerializable() : null)
          );
      }
      @Override
      public AutoValue_LoadingState[] newArray(int size) {
          return new AutoValue_LoadingState[size];
      }
  };

  AutoValue_LoadingState(
    LoadingAnimation status,
    Throwable error) {
    super(status, error);
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {

    // A flag of 1 means null and nothing follows; 0 means the value follows, the status as its
    // enum name and the error as a Serializable.
    if (this.status() == null) {
        dest.writeInt(1);
    } else {
        dest.writeInt(0);
        dest.writeString(this.status().name());
    }

    if (this.error() == null) {
        dest.writeInt(1);
    } else {
        dest.writeInt(0);
        dest.writeSerializable(this.error());
    }
  }

  @Override
  public final int describeContents() {
      return 0;
  }

}
