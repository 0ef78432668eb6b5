/*
 * Immutable value holding a policy type, id, support type and name, each required to be non-null.
 * Because the constructor rejects nulls, equals and hashCode can call methods on the fields
 * without checks. equals compares against any PolicySupport through its accessors, and hashCode
 * mixes the same four fields in the same order, so equal objects hash equally. Parcel support
 * lives in the final subclass AutoValue_PolicySupport.
 */
package br.com.fendelin.shared.model.wear;

abstract class $AutoValue_PolicySupport extends PolicySupport {

  private final WearPolicyType policyType;
  private final String id;
  private final WearSupportType type;
  private final String name;

  $AutoValue_PolicySupport(
      WearPolicyType policyType,
      String id,
      WearSupportType type,
      String name) {
    // Checks run in parameter order, so when several arguments are null the message names the
    // first one, for example "Null policyType".
    if (policyType == null) {
      throw new NullPointerException("Null policyType");
    }
    this.policyType = policyType;
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
  }

  @Override
  public WearPolicyType policyType() {
    return policyType;
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public WearSupportType type() {
    return type;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public String toString() {
    return "PolicySupport{"
         + "policyType=" + policyType + ", "
         + "id=" + id + ", "
         + "type=" + type + ", "
         + "name=" + name
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any PolicySupport implementation, not only this class, and compares it field by
    // field through its accessors.
    if (o instanceof PolicySupport) {
      PolicySupport that = (PolicySupport) o;
      return (this.policyType.equals(that.policyType()))
           && (this.id.equals(that.id()))
           && (this.type.equals(that.type()))
           && (this.name.equals(that.name()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each round multiplies by 1000003 and then XORs in one field's hash, so field order changes
    // the result; int overflow wraps silently.
    int h = 1;
    h *= 1000003;
    h ^= this.policyType.hashCode();
    h *= 1000003;
    h ^= this.id.hashCode();
    h *= 1000003;
    h ^= this.type.hashCode();
    h *= 1000003;
    h ^= this.name.hashCode();
    return h;
  }

}
