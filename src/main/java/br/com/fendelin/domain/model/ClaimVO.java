/*
 * Parcelable wrapper that pairs a support item (a coverage or an assistance) with the policy type
 * and policy number it belongs to. Most getters forward to the support object. The parcel format
 * begins with a coverage flag, which tells the reading side which class loader to use for the
 * support.
 */
package br.com.fendelin.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.fendelin.shared.model.AssistanceVO;
import br.com.fendelin.shared.model.CoverageVO;
import br.com.fendelin.shared.model.PolicyType;
import br.com.fendelin.shared.model.PricingVO;
import br.com.fendelin.shared.model.SupportType;
import br.com.fendelin.shared.model.SupportVO;

public class ClaimVO implements Parcelable {

  private SupportVO support;
  private PolicyType policyType;
  private String policyNumber;

  public ClaimVO(SupportVO support, PolicyType policyType, String policyNumber) {
    this.support = support;
    this.policyType = policyType;
    this.policyNumber = policyNumber;
  }

  protected ClaimVO(Parcel in) {
    // Reads the flag that writeToParcel writes first: 1 for a coverage, 0 for an assistance.
    boolean isCoverage = in.readInt() == 1;
    if (isCoverage) {
      support = in.readParcelable(CoverageVO.class.getClassLoader());
    } else {
      support = in.readParcelable(AssistanceVO.class.getClassLoader());
    }
    // Policy type is written with getName() and read back through fromType, not as the enum
    // constant name, so the two must stay symmetric.
    policyType = PolicyType.fromType(in.readString());
    policyNumber = in.readString();
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    // Written before the support so the constructor can pick the class loader before reading it.
    dest.writeInt(support.isCoverage() ? 1 : 0);
    dest.writeParcelable(support, flags);
    dest.writeString(policyType.getName());
    dest.writeString(policyNumber);
  }

  @Override public int describeContents() {
    return 0;
  }

  public static final Creator<ClaimVO> CREATOR = new Creator<ClaimVO>() {
    @Override public ClaimVO createFromParcel(Parcel in) {
      return new ClaimVO(in);
    }

    @Override public ClaimVO[] newArray(int size) {
      return new ClaimVO[size];
    }
  };

  public boolean isCoverage() {
    return support.isCoverage();
  }

  /**
   * Only coverages carry pricing. An assistance, or a coverage without pricing, returns null, and
   * the cast is guarded by isCoverage.
   */
  public String getPrice() {
    if (isCoverage()) {
      CoverageVO coverage = (CoverageVO) support;

      PricingVO pricing = coverage.getPricing();
      if (pricing != null) {
        return pricing.getHumanizedSelectedLimit();
      }
    }

    return null;
  }

  public PolicyType getPolicyType() {
    return policyType;
  }

  public String getId() {
    return support.getId();
  }

  public String getPolicyNumber() {
    return policyNumber;
  }

  public String getName() {
    return support.getName();
  }

  public String getDescription() {
    return support.getDescription();
  }

  public String getIconUrl() {
    return support.getIcon();
  }

  public SupportType getSupportType() {
    return support.getSupportType();
  }
}
