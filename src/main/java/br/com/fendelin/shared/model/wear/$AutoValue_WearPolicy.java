/*
 * Immutable wear policy carrying a number, type and title plus lists of coverages and assistances,
 * with a Builder for putting one together. The constructor requires all five values to be non-null
 * and keeps the lists as given, without copying. The Builder takes values through setters in any
 * order and lets callers read the two lists once they are set. buildWearPolicy validates
 * everything before creating AutoValue_WearPolicy. equals accepts any WearPolicy and, like
 * hashCode, walks the fields in declaration order.
 */
package br.com.fendelin.shared.model.wear;

import java.util.List;

abstract class $AutoValue_WearPolicy extends WearPolicy {

  private final String number;
  private final WearPolicyType type;
  private final String title;
  private final List<WearCoverage> coverages;
  private final List<WearAssistance> assistances;

  $AutoValue_WearPolicy(
      String number,
      WearPolicyType type,
      String title,
      List<WearCoverage> coverages,
      List<WearAssistance> assistances) {
    // The first null in parameter order decides the message: passing null for both title and
    // coverages throws "Null title".
    if (number == null) {
      throw new NullPointerException("Null number");
    }
    this.number = number;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (coverages == null) {
      throw new NullPointerException("Null coverages");
    }
    // Stored by reference, so whoever built the list can still change what coverages() returns,
    // and with it this policy's equality and hash.
    this.coverages = coverages;
    if (assistances == null) {
      throw new NullPointerException("Null assistances");
    }
    this.assistances = assistances;
  }

  @Override
  public String number() {
    return number;
  }

  @Override
  public WearPolicyType type() {
    return type;
  }

  @Override
  public String title() {
    return title;
  }

  @Override
  public List<WearCoverage> coverages() {
    return coverages;
  }

  @Override
  public List<WearAssistance> assistances() {
    return assistances;
  }

  @Override
  public String toString() {
    return "WearPolicy{"
         + "number=" + number + ", "
         + "type=" + type + ", "
         + "title=" + title + ", "
         + "coverages=" + coverages + ", "
         + "assistances=" + assistances
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Lists are compared with List.equals, so the same elements in a different order make two
    // policies unequal.
    if (o instanceof WearPolicy) {
      WearPolicy that = (WearPolicy) o;
      return (this.number.equals(that.number()))
           && (this.type.equals(that.type()))
           && (this.title.equals(that.title()))
           && (this.coverages.equals(that.coverages()))
           && (this.assistances.equals(that.assistances()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Five rounds of multiplying by 1000003 and XORing in a field hash. Each field's hash follows
    // its equals, so policies that are equal always produce the same value.
    int h = 1;
    h *= 1000003;
    h ^= this.number.hashCode();
    h *= 1000003;
    h ^= this.type.hashCode();
    h *= 1000003;
    h ^= this.title.hashCode();
    h *= 1000003;
    h ^= this.coverages.hashCode();
    h *= 1000003;
    h ^= this.assistances.hashCode();
    return h;
  }

  /**
   * Mutable and unchecked until buildWearPolicy runs. A builder can be reused, and each build
   * hands the same list references to the new policy.
   */
  static final class Builder extends WearPolicy.Builder {
    private String number;
    private WearPolicyType type;
    private String title;
    private List<WearCoverage> coverages;
    private List<WearAssistance> assistances;
    Builder() {
    }
    @Override
    public WearPolicy.Builder setNumber(String number) {
      this.number = number;
      return this;
    }
    @Override
    public WearPolicy.Builder setType(WearPolicyType type) {
      this.type = type;
      return this;
    }
    @Override
    public WearPolicy.Builder setTitle(String title) {
      this.title = title;
      return this;
    }
    @Override
    public WearPolicy.Builder setCoverages(List<WearCoverage> coverages) {
      this.coverages = coverages;
      return this;
    }
    /**
     * Throws instead of returning null, so an unset list cannot be mistaken for an empty one.
     */
    @Override
    public List<WearCoverage> getCoverages() {
      if (coverages == null) {
        throw new IllegalStateException("Property \"coverages\" has not been set");
      }
      return coverages;
    }
    @Override
    public WearPolicy.Builder setAssistances(List<WearAssistance> assistances) {
      this.assistances = assistances;
      return this;
    }
    @Override
    public List<WearAssistance> getAssistances() {
      if (assistances == null) {
        throw new IllegalStateException("Property \"assistances\" has not been set");
      }
      return assistances;
    }
    @Override
    public WearPolicy buildWearPolicy() {
      // Appends every missing name in field order, so setting only number yields "Missing required
      // properties: type title coverages assistances".
      String missing = "";
      if (number == null) {
        missing += " number";
      }
      if (type == null) {
        missing += " type";
      }
      if (title == null) {
        missing += " title";
      }
      if (coverages == null) {
        missing += " coverages";
      }
      if (assistances == null) {
        missing += " assistances";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Reached only with every field set, so the constructor's null checks cannot fire from this
      // path.
      return new AutoValue_WearPolicy(
          this.number,
          this.type,
          this.title,
          this.coverages,
          this.assistances);
    }
  }

}
