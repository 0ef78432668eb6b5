/*
 * Describes one policy by its number, type, title and its coverage and assistance lists. It is
 * built through a Builder that freezes both lists, and it can flatten those lists into
 * PolicySupport items.
 */
package br.com.fendelin.shared.model.wear;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.common.collect.ImmutableList;

import java.io.Serializable;
import java.util.List;

@AutoValue
public abstract class WearPolicy implements Parcelable, Serializable {

  public abstract String number();

  public abstract WearPolicyType type();

  public abstract String title();

  public abstract List<WearCoverage> coverages();

  public abstract List<WearAssistance> assistances();

  /**
   * Lists coverages first and then assistances, each tagged with this policy's type. For example,
   * two coverages and one assistance yield three items, with the ASSISTANCE item last. Each call
   * builds a new immutable list.
   */
  public List<PolicySupport> supportList() {
    ImmutableList.Builder<PolicySupport> supports = ImmutableList.builder();
    for (WearCoverage coverage : coverages()) {
      supports.add(PolicySupport.create(type(), coverage.id(), WearSupportType.COVERAGE, coverage.name()));
    }
    for (WearAssistance assistance : assistances()) {
      supports.add(PolicySupport.create(type(), assistance.id(), WearSupportType.ASSISTANCE, assistance.name()));
    }
    return supports.build();
  }

  public static Builder builder() {
    return new $AutoValue_WearPolicy.Builder();
  }

  @AutoValue.Builder
  public abstract static class Builder {

    public abstract Builder setNumber(String value);

    public abstract Builder setType(WearPolicyType value);

    public abstract Builder setTitle(String value);

    public abstract Builder setCoverages(List<WearCoverage> value);

    abstract List<WearCoverage> getCoverages();

    public abstract Builder setAssistances(List<WearAssistance> value);

    abstract List<WearAssistance> getAssistances();

    public WearPolicy build() {
      // Both lists are copied so the built policy cannot change through the caller's lists. copyOf
      // throws NullPointerException on a null list or a null element.
      setCoverages(ImmutableList.copyOf(getCoverages()));
      setAssistances(ImmutableList.copyOf(getAssistances()));
      return buildWearPolicy();
    }

    abstract WearPolicy buildWearPolicy();
  }
}
