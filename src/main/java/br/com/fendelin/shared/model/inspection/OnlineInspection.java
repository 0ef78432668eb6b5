/*
 * Holds an inspection's id, status and optional due date; Gson fills it from the @SerializedName
 * keys, and it travels between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must keep the same field order: id as a string, status as a nested Parcelable, then
 * the due date as epoch milliseconds. The nested Status enum parcels itself by ordinal, so
 * reordering its constants changes what existing parcels decode to.
 */
package br.com.fendelin.shared.model.inspection;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class OnlineInspection implements Parcelable {

	public static final Creator<OnlineInspection> CREATOR = new Creator<OnlineInspection>() {
		@Override
		public OnlineInspection createFromParcel(Parcel source) {
			return new OnlineInspection(source);
		}

		@Override
		public OnlineInspection[] newArray(int size) {
			return new OnlineInspection[size];
		}
	};

	@SerializedName("id")
	private final String id;

	@SerializedName("status")
	private final Status status;

	@SerializedName("due_at")
	private final Date dueDate;

	public OnlineInspection(String id, Status status, Date dueDate) {
		this.id = id;
		this.status = status;
		this.dueDate = dueDate;
	}

	protected OnlineInspection(Parcel in) {
		id = in.readString();
		// Status is written with writeParcelable, so reading it back needs a class loader that can
		// find the enum and its CREATOR.
		status = in.readParcelable(Status.class.getClassLoader());
		// -1 marks a missing due date
		long dueTime = in.readLong();
		// Because of this mapping, dueDate() can return null after a parcel round trip as well as
		// after JSON parsing.
		dueDate = dueTime == -1 ? null : new Date(dueTime);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeParcelable(status, flags);
		dest.writeLong(dueDate == null ? -1 : dueDate.getTime());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String id() {
		return id;
	}

	public Status status() {
		return status;
	}

	@Nullable
	public Date dueDate() {
		return dueDate;
	}

	/**
	 * Gson maps each JSON string to a constant, for example "ready_to_analysis" to WAITING; in a
	 * parcel the constant travels as its ordinal, so APPROVED goes as 2.
	 */
	public enum Status implements Parcelable {
		@SerializedName("pending")
		PENDING,
		@SerializedName("ready_to_analysis")
		WAITING,
		@SerializedName("approved")
		APPROVED,
		@SerializedName("retry")
		RETRY,
		@SerializedName("reproved")
		REPROVED;

		public static final Creator<Status> CREATOR = new Creator<Status>() {
			@Override
			public Status createFromParcel(Parcel source) {
				// Indexes values() by the ordinal that writeToParcel wrote; a number outside 0 to
				// 4 throws ArrayIndexOutOfBoundsException.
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
