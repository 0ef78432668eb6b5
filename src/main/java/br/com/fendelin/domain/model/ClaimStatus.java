/*
 * Domain model for a claim's latest status, filled by the mapper and passed between Android
 * components as a Parcelable. The nested Status enum links each claim stage to string resources
 * for its name and description and to a tag drawable. Parceling writes the fields in a fixed
 * order, and the Parcel constructor reads them back in that same order. Enums travel as their
 * constant names.
 */
package br.com.fendelin.domain.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import br.com.fendelin.R;
import br.com.fendelin.shared.model.PolicyType;

import java.util.Date;

public class ClaimStatus implements Parcelable {

    /**
     * Claim stages. PROVIDER_OPENED through PROVIDER_SEARCH_DONE share one tag drawable, while
     * PROVIDER_DONE and PROVIDER_CANCELED each use their own.
     */
    public enum Status {
        PROVIDER_OPENED("provider_opened", R.string.provider_opened_name, R.string.provider_opened_description, R.drawable.ic_timeline_tag_yellow),
        PROVIDER_ACCEPTED("provider_accepted", R.string.provider_accepted_name, R.string.provider_accepted_description, R.drawable.ic_timeline_tag_yellow),
        PROVIDER_SEARCHING("provider_searching", R.string.provider_searching_name, R.string.provider_searching_description, R.drawable.ic_timeline_tag_yellow),
        PROVIDER_SEARCH_DONE("provider_search_done", R.string.provider_search_done_name, R.string.provider_search_done_description, R.drawable.ic_timeline_tag_yellow),
        PROVIDER_DONE("provider_done", R.string.provider_done_name, R.string.provider_done_description, R.drawable.ic_timeline_tag_green),
        PROVIDER_CANCELED("provider_canceled", R.string.provider_canceled_name, R.string.provider_canceled_description, R.drawable.ic_timeline_tag_red);

        /**
         * Lower-case text form of the stage, kept alongside the constant name and returned by
         * getValue.
         */
        private final String value;
        private final int nameRes;
        private final int descriptionRes;
        @DrawableRes
        private final int tagDrawableRes;

        Status(final String status, @StringRes int nameRes, @StringRes int descriptionRes, @DrawableRes int tagDrawableRes) {
            this.value = status;
            this.nameRes = nameRes;
            this.descriptionRes = descriptionRes;
            this.tagDrawableRes = tagDrawableRes;
        }

        public final int getDescriptionRes() {
            return descriptionRes;
        }

        public final int getNameRes() {
            return nameRes;
        }

        public final String getValue() {
            return value;
        }

        public final int getTagDrawableRes() {
            return tagDrawableRes;
        }
    }

    private long id;
    private PolicyType policyType;
    private String serviceName;
    private Status lastStatus;
    private Date occurredIn;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public PolicyType getPolicyType() {
        return policyType;
    }

    public void setPolicyType(PolicyType policyType) {
        this.policyType = policyType;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public Status getLastStatus() {
        return lastStatus;
    }

    public void setLastStatus(Status lastStatus) {
        this.lastStatus = lastStatus;
    }

    public Date getOccurredIn() {
        return occurredIn;
    }

    public void setOccurredIn(Date occurredIn) {
        this.occurredIn = occurredIn;
    }

    public ClaimStatus() {
    }

    /**
     * Must read in exactly the order writeToParcel writes: id, policy type name, service name,
     * status name, then the date in milliseconds. Any reordering would hand values to the wrong
     * fields.
     */
    ClaimStatus(Parcel in) {
        id = in.readLong();
        // valueOf throws if the stored name has no matching constant.
        policyType = PolicyType.valueOf(in.readString());
        serviceName = in.readString();
        lastStatus = Status.valueOf(in.readString());
        long occurredDate = in.readLong();
        // Zero is the marker writeToParcel uses for a missing date, so it is read back as null.
        occurredIn = occurredDate != 0 ? new Date(occurredDate) : null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(policyType.name());
        dest.writeString(serviceName);
        dest.writeString(lastStatus.name());
        // Dates are written as epoch milliseconds, with 0 standing for a null date.
        dest.writeLong(occurredIn != null ? occurredIn.getTime() : 0);
    }

    /**
     * Required by the Parcelable contract; the framework uses it to rebuild single instances and
     * arrays from a Parcel.
     */
    public static final Creator<ClaimStatus> CREATOR = new Creator<ClaimStatus>() {
        @Override
        public ClaimStatus createFromParcel(Parcel in) {
            return new ClaimStatus(in);
        }

        @Override
        public ClaimStatus[] newArray(int size) {
            return new ClaimStatus[size];
        }
    };

}
