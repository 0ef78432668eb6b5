/*
 * Summarizes a policy: its number, three DateType dates, a MoneyType monthly cost and a status
 * string. Gson fills it through SerializedName keys, and it is parceled as the first nested object
 * of PolicyDetail. Parcel order follows field declaration order, not getter order, and the Parcel
 * constructor reads it back identically.
 */
package br.com.fendelin.android.sdk.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.fendelin.android.sdk.api.type.DateType;
import br.com.fendelin.android.sdk.api.type.MoneyType;

import com.google.gson.annotations.SerializedName;

public class PolicyMiniSummaryVO implements Parcelable {

    @SerializedName("policy_number")
    private String policyNumber;

    @SerializedName("issue_date")
    private DateType issueDate;

    /**
     * MoneyType is written as a nested Parcelable, placed between the issue date and the effective
     * dates.
     */
    @SerializedName("monthly_cost")
    private MoneyType monthlyCost;

    @SerializedName("effective_from")
    private DateType effectiveFrom;

    @SerializedName("effective_until")
    private DateType effectiveUntil;

    /**
     * The status is kept as the raw JSON string.
     */
    @SerializedName("status_policy")
    private String statusPolicy;

    /**
     * Getters are listed in a different order from the fields; only the field order in
     * writeToParcel and the Parcel constructor matters for parceling.
     */
    public String getPolicyNumber() {
        return policyNumber;
    }

    public MoneyType getMonthlyCost() {
        return monthlyCost;
    }

    public String getStatusPolicy() {
        return statusPolicy;
    }

    public DateType getIssueDate() {
        return issueDate;
    }

    public DateType getEffectiveFrom() {
        return effectiveFrom;
    }

    public DateType getEffectiveUntil() {
        return effectiveUntil;
    }

    // Parcelable

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.policyNumber);
        // issueDate, effectiveFrom and effectiveUntil share the type DateType. Swapping two of
        // their writes or reads would not fail, but would silently exchange the dates.
        dest.writeParcelable(this.issueDate, flags);
        dest.writeParcelable(this.monthlyCost, flags);
        dest.writeParcelable(this.effectiveFrom, flags);
        dest.writeParcelable(this.effectiveUntil, flags);
        dest.writeString(this.statusPolicy);
    }

    public PolicyMiniSummaryVO() {
    }

    protected PolicyMiniSummaryVO(Parcel in) {
        this.policyNumber = in.readString();
        // Reads follow the write order: string, date, money, date, date, string.
        this.issueDate = in.readParcelable(DateType.class.getClassLoader());
        this.monthlyCost = in.readParcelable(MoneyType.class.getClassLoader());
        this.effectiveFrom = in.readParcelable(DateType.class.getClassLoader());
        this.effectiveUntil = in.readParcelable(DateType.class.getClassLoader());
        this.statusPolicy = in.readString();
    }

    public static final Parcelable.Creator<PolicyMiniSummaryVO> CREATOR = new Parcelable.Creator<PolicyMiniSummaryVO>() {
        @Override
        public PolicyMiniSummaryVO createFromParcel(Parcel source) {
            return new PolicyMiniSummaryVO(source);
        }

        @Override
        public PolicyMiniSummaryVO[] newArray(int size) {
            return new PolicyMiniSummaryVO[size];
        }
    };
}
