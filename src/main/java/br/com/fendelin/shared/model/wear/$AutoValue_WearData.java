/*
 * Immutable pair of a logged flag and a list of wear policies, with a Builder for assembling it.
 * The constructor rejects null for either value and keeps the list as passed, without copying it,
 * so later changes to that list show through policies(). The Builder holds both values in nullable
 * fields. buildWearData checks both together before creating the AutoValue_WearData subclass,
 * which adds parceling.
 */
package br.com.fendelin.shared.model.wear;

import java.util.List;

abstract class $AutoValue_WearData extends WearData {

  private final Boolean logged;
  private final List<WearPolicy> policies;

  $AutoValue_WearData(
      Boolean logged,
      List<WearPolicy> policies) {
    if (logged == null) {
      throw new NullPointerException("Null logged");
    }
    this.logged = logged;
    if (policies == null) {
      throw new NullPointerException("Null policies");
    }
    this.policies = policies;
  }

  @Override
  public Boolean logged() {
    return logged;
  }

  @Override
  public List<WearPolicy> policies() {
    return policies;
  }

  @Override
  public String toString() {
    return "WearData{"
         + "logged=" + logged + ", "
         + "policies=" + policies
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof WearData) {
      WearData that = (WearData) o;
      // logged is a Boolean object, so it is compared with equals rather than ==; the lists match
      // only with equal elements in the same order.
      return (this.logged.equals(that.logged()))
           && (this.policies.equals(that.policies()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.logged.hashCode();
    h *= 1000003;
    h ^= this.policies.hashCode();
    return h;
  }

  /**
   * Setters store values without any check, null included; validation waits until buildWearData.
   */
  static final class Builder extends WearData.Builder {
    private Boolean logged;
    private List<WearPolicy> policies;
    Builder() {
    }
    @Override
    public WearData.Builder setLogged(Boolean logged) {
      this.logged = logged;
      return this;
    }
    @Override
    public WearData.Builder setPolicies(List<WearPolicy> policies) {
      this.policies = policies;
      return this;
    }
    @Override
    public List<WearPolicy> getPolicies() {
      // Lets callers read the list, for example to add to it, before building, but only after it
      // has been set.
      if (policies == null) {
        throw new IllegalStateException("Property \"policies\" has not been set");
      }
      return policies;
    }
    @Override
    public WearData buildWearData() {
      // Collects the name of every unset property so that one exception reports them all, for
      // example "Missing required properties: logged policies".
      String missing = "";
      if (logged == null) {
        missing += " logged";
      }
      if (policies == null) {
        missing += " policies";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_WearData(
          this.logged,
          this.policies);
    }
  }

}
