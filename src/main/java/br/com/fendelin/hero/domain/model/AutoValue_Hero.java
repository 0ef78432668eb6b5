/*
 * Adds Parcelable support to the hero value. writeToParcel writes id, name and phone as strings,
 * then a marker int, then the email only when it is present. CREATOR reads them back in the same
 * order.
 */
package br.com.fendelin.hero.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Hero extends $AutoValue_Hero {

    public static final Parcelable.Creator<AutoValue_Hero> CREATOR = new Parcelable.Creator<AutoValue_Hero>() {

        @Override
        public final AutoValue_Hero createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, which matches the write order. A marker of 0
            // means an email string follows, and 1 means the email is null.
            return new AutoValue_Hero(in.readString(), in.readString(), in.readString(), in.readInt() == 0 ? in.readString() : null);
        }

        @Override
        public final AutoValue_Hero[] newArray(int size) {
            return new AutoValue_Hero[size];
        }

    };

    AutoValue_Hero(String id, String name, String phone, String email) {
        super(id, name, phone, email);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id());
        dest.writeString(name());
        dest.writeString(phone());
        if (email() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(email());
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

}
