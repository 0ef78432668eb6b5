/*
 * Makes the policy bundle Parcelable, so it can be written to and rebuilt from an Android Parcel.
 * writeToParcel writes the four strings in constructor order, and CREATOR reads them back in that
 * order through the same constructor, so the parent's null checks run again on restore.
 */
package br.com.fendelin.ui.account.payment.creditcard;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_CreditCardEditorFragment_PolicyBundle extends $AutoValue_CreditCardEditorFragment_PolicyBundle {

    AutoValue_CreditCardEditorFragment_PolicyBundle(
            String number,
            String type,
            String title,
            String subTitle) {
        super(number, type, title, subTitle);
    }

    /**
     * Android looks up a public static field named CREATOR to rebuild the object, so this name and
     * modifier are required.
     */
    public static final Parcelable.Creator<AutoValue_CreditCardEditorFragment_PolicyBundle> CREATOR
            = new Parcelable.Creator<AutoValue_CreditCardEditorFragment_PolicyBundle>() {
        @Override
        public AutoValue_CreditCardEditorFragment_PolicyBundle createFromParcel(Parcel in) {
            // The read order must mirror writeToParcel exactly.
            return new AutoValue_CreditCardEditorFragment_PolicyBundle(
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString()
                    );
        }

        @Override
        public AutoValue_CreditCardEditorFragment_PolicyBundle[] newArray(int size) {
            return new AutoValue_CreditCardEditorFragment_PolicyBundle[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(number());
        dest.writeString(type());
        dest.writeString(title());
        dest.writeString(subTitle());
    }

}
