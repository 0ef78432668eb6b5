/*
 * Support item whose type is fixed to ASSISTANCE; it adds no fields, so parceling relies entirely
 * on the superclass read and write.
 */
package br.com.fendelin.shared.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AssistanceVO extends SupportVO {

    @Override
    public SupportType getSupportType() {
        return SupportType.ASSISTANCE;
    }

    public AssistanceVO() {
    }

    public AssistanceVO(Parcel parcel) {
        super(parcel);
    }

    /**
     * Android uses this to recreate instances from a Parcel as this subclass rather than the base
     * type.
     */
    public static final Parcelable.Creator<AssistanceVO> CREATOR = new Parcelable.Creator<AssistanceVO>() {
        @Override
        public AssistanceVO createFromParcel(Parcel source) {
            return new AssistanceVO(source);
        }

        @Override
        public AssistanceVO[] newArray(int size) {
            return new AssistanceVO[size];
        }
    };
}
