/*
 * Policy model filled by Gson from JSON and passed between Android components as a Parcelable. It
 * holds descriptive strings, a type, a status, lists of coverages and assistances, and online and
 * physical inspections. compareTo orders policies by online inspection status, putting policies
 * without one last.
 */
package br.com.fendelin.shared.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import br.com.fendelin.shared.model.inspection.OnlineInspection;
import br.com.fendelin.shared.model.inspection.PhysicalInspection;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PolicyVO implements Parcelable, Comparable<PolicyVO> {

    @Expose
    private String title;
    @Expose
    private String subtitle;
    @SerializedName("insured_name")
    private String insuredName;
    @SerializedName("policy_number")
    private String policyNumber;
    /**
     * Gson maps the JSON type string to a constant through PolicyType's serialized names.
     */
    @SerializedName("type")
    private PolicyType policyType;
    @Expose
    private String status;
    @Expose
    private List<CoverageVO> coverages;
    @Expose
    private List<AssistanceVO> assistances;
    /**
     * Null means no online inspection, which both havePendingOnlineInspection and compareTo handle
     * explicitly.
     */
    @SerializedName("online_inspection")
    @Nullable
    private OnlineInspection onlineInspection;
    @SerializedName("inspection")
    private PhysicalInspection physicalInspection;

    public PolicyVO() {}

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getInsuredName() {
        return insuredName;
    }

    public void setInsuredName(String insuredName) {
        this.insuredName = insuredName;
    }

    public PolicyType getPolicyType() {
        return policyType;
    }

    public String getPolicyNumber() {
        return policyNumber;
    }

    public void setPolicyNumber(String policyNumber) {
        this.policyNumber = policyNumber;
    }

    public void setPolicyType(PolicyType policyType) {
        this.policyType = policyType;
    }

    @NonNull
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Nullable
    public OnlineInspection getOnlineInspection() {
        return onlineInspection;
    }

    public PhysicalInspection getPhysicalInspection() {
        return physicalInspection;
    }

    public boolean havePendingOnlineInspection() {
        // False when there is no online inspection; otherwise true only for PENDING status.
        return onlineInspection != null && OnlineInspection.Status.PENDING.equals(onlineInspection.status());
    }

    public List<CoverageVO> getCoverages() {
        return coverages;
    }

    public List<AssistanceVO> getAssistances() {
        return assistances;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side alone shifts
     * every later read. The type travels as its constant name and is restored with valueOf.
     */
    protected PolicyVO(Parcel in) {
        policyType = PolicyType.valueOf(in.readString());
        title = in.readString();
        subtitle = in.readString();
        insuredName = in.readString();
        policyNumber = in.readString();
        status = in.readString();
        // readList fills an existing list, so each list is created empty first.
        coverages = new ArrayList<>();
        in.readList(coverages, CoverageVO.class.getClassLoader());
        assistances = new ArrayList<>();
        in.readList(assistances, AssistanceVO.class.getClassLoader());
        // Each inspection is read with its own class loader; a null written for a missing
        // inspection reads back as null.
        onlineInspection = in.readParcelable(OnlineInspection.class.getClassLoader());
        physicalInspection = in.readParcelable(PhysicalInspection.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // name() on a null type throws NullPointerException, so a policy needs a type before it is
        // parceled.
        dest.writeString(policyType.name());
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(insuredName);
        dest.writeString(policyNumber);
        dest.writeString(status);
        // writeList stores each item with its class, so readList can rebuild it through that
        // class's CREATOR.
        dest.writeList(coverages);
        dest.writeList(assistances);
        dest.writeParcelable(onlineInspection, flags);
        dest.writeParcelable(physicalInspection, flags);
    }

    /**
     * Lets Android rebuild a PolicyVO from a Parcel through the protected constructor.
     */
    public static final Creator<PolicyVO> CREATOR = new Creator<PolicyVO>() {
        @Override
        public PolicyVO createFromParcel(Parcel in) {
            return new PolicyVO(in);
        }

        @Override
        public PolicyVO[] newArray(int size) {
            return new PolicyVO[size];
        }
    };

    /**
     * A policy without an online inspection sorts after others (1), and two without one compare
     * equal. With both present, they are ordered by status ordinal. For example, ordinals 0 vs 2
     * give a negative result and 2 vs 0 a positive one.
     */
    @Override
    public int compareTo(@NonNull PolicyVO policy) {
        // -1 survives only when this policy has an online inspection and the other doesn't, which
        // puts this one first.
        int result = -1;
        if (this.getOnlineInspection() == null) {
            result = policy.getOnlineInspection() == null ? 0 : 1;
        } else if (policy.getOnlineInspection() != null) {
            result = this.getOnlineInspection().status().compareTo(policy.getOnlineInspection().status());
        }
        return result;
    }
}
