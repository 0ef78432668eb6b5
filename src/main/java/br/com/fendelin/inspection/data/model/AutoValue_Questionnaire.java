/*
 * Parcelable form of the questionnaire. writeToParcel stores the two flags as ints (1 or 0) and
 * then the text as a string. CREATOR rebuilds an instance by reading the same three values back in
 * that order.
 */
package br.com.fendelin.inspection.data.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Questionnaire extends $AutoValue_Questionnaire {
  public static final Parcelable.Creator<AutoValue_Questionnaire> CREATOR = new Parcelable.Creator<AutoValue_Questionnaire>() {
    @Override
    public AutoValue_Questionnaire createFromParcel(Parcel in) {
      // Reads must follow the order used in writeToParcel: turbo flag, engine/chassis flag, then
      // text. Any int other than 1 reads back as false.
      return new AutoValue_Questionnaire(
          in.readInt() == 1,
          in.readInt() == 1,
          in.readString());
    }

    @Override
    public AutoValue_Questionnaire[] newArray(int size) {
      return new AutoValue_Questionnaire[size];
    }
  };

  AutoValue_Questionnaire(
      Boolean nonOriginalFactoryTurbo,
      Boolean modifiedEngineOrRewrittenChassis,
      String userAdditionalInfo) {
    super(nonOriginalFactoryTurbo, modifiedEngineOrRewrittenChassis, userAdditionalInfo);
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // The Boolean flags are unboxed here, so both must be non-null when the object is parceled.
    dest.writeInt(nonOriginalFactoryTurbo() ? 1 : 0);
    dest.writeInt(modifiedEngineOrRewrittenChassis() ? 1 : 0);
    dest.writeString(userAdditionalInfo());
  }

  @Override
  public final int describeContents() {
    return 0;
  }
}
