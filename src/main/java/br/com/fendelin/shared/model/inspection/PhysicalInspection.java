/*
 * Holds a physical inspection's status and whether the user reported it; Gson fills it, and it
 * travels as a Parcelable. The parcel form is an int status ordinal, with -1 for a null status,
 * followed by one byte for the flag, and the Parcel constructor reads them in that order. Callers
 * of getInspectionStatus never see null, because INVALID takes its place.
 */
package br.com.fendelin.shared.model.inspection;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PhysicalInspection implements Parcelable {

    @SerializedName("status")
    private Status inspectionStatus;

    @SerializedName("reported_by_user")
    private boolean reportedByUser;

    public PhysicalInspection(Status inspectionStatus, boolean reportedByUser) {
        this.inspectionStatus = inspectionStatus;
        this.reportedByUser = reportedByUser;
    }

    public Status getInspectionStatus() {
        // The field is null when, for example, the status key is absent from the JSON; INVALID is
        // returned instead so callers need no null check.
        return this.inspectionStatus == null ? Status.INVALID : this.inspectionStatus;
    }

    public boolean isReportedByUser() {
        return this.reportedByUser;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // -1 lies outside every ordinal, so it can mark null; after reading, the getter again maps
        // that null to INVALID.
        dest.writeInt(this.inspectionStatus == null ? -1 : this.inspectionStatus.ordinal());
        // The flag goes as a single byte, 1 for true and 0 for false; the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.reportedByUser ? (byte) 1 : (byte) 0);
    }

    public static final Creator<PhysicalInspection> CREATOR = new Creator<PhysicalInspection>() {
        @Override
        public PhysicalInspection createFromParcel(Parcel source) {
            return new PhysicalInspection(source);
        }

        @Override
        public PhysicalInspection[] newArray(int size) {
            return new PhysicalInspection[size];
        }
    };

    protected PhysicalInspection(Parcel in) {
        int tmpInspectionStatus = in.readInt();
        // For example, a written 1 decodes to PENDING and a written -1 to null.
        this.inspectionStatus = tmpInspectionStatus == -1 ? null : Status.values()[tmpInspectionStatus];
        this.reportedByUser = in.readByte() != 0;
    }

    public enum Status implements Parcelable {
        @SerializedName("inspection_done") DONE,
        @SerializedName("inspection_pending") PENDING,
        @SerializedName("inspection_reported_by_user") REPORTED_BY_USER,
        INVALID;

        public static final Creator<Status> CREATOR = new Creator<Status>() {
            @Override
            public Status createFromParcel(Parcel source) {
                // Reads back the ordinal written below, where DONE is 0 and INVALID is 3.
                return Status.values()[source.readInt()];
            }

            @Override
            public Status[] newArray(int size) {
                return new Status[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(ordinal());
        }
    }
}
