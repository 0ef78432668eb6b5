/*
 * Final immutable message describing a claim: an id, a support type, the policy number and type,
 * and a description, all required to be non-null. This class holds the fields and every value
 * method itself and marks those methods final, so no subclass can change its equality or text
 * form. equals compares against any ClaimMessage through accessors, and hashCode mixes the same
 * five fields in order. No parcel methods appear here.
 */
package br.com.fendelin.shared.model.wear;

final class AutoValue_ClaimMessage extends ClaimMessage {

  private final String id;
  private final WearSupportType type;
  private final String policyNumber;
  private final WearPolicyType policyType;
  private final String claimDescription;

  AutoValue_ClaimMessage(
      String id,
      WearSupportType type,
      String policyNumber,
      WearPolicyType policyType,
      String claimDescription) {
    // Each null is rejected before assignment, so no partly filled message can be created; the
    // exception names the first null field, for example "Null policyNumber".
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (policyNumber == null) {
      throw new NullPointerException("Null policyNumber");
    }
    this.policyNumber = policyNumber;
    if (policyType == null) {
      throw new NullPointerException("Null policyType");
    }
    this.policyType = policyType;
    if (claimDescription == null) {
      throw new NullPointerException("Null claimDescription");
    }
    this.claimDescription = claimDescription;
  }

  @Override
  public final String id() {
    return id;
  }

  @Override
  public final WearSupportType type() {
    return type;
  }

  @Override
  public final String policyNumber() {
    return policyNumber;
  }

  @Override
  public final WearPolicyType policyType() {
    return policyType;
  }

  @Override
  public final String claimDescription() {
    return claimDescription;
  }

  @Override
  public final String toString() {
    // The description appears verbatim, so logging a message writes out its full text.
    return "ClaimMessage{"
         + "id=" + id + ", "
         + "type=" + type + ", "
         + "policyNumber=" + policyNumber + ", "
         + "policyType=" + policyType + ", "
         + "claimDescription=" + claimDescription
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // A different ClaimMessage implementation with the same five values is also treated as equal.
    if (o instanceof ClaimMessage) {
      ClaimMessage that = (ClaimMessage) o;
      return (this.id.equals(that.id()))
           && (this.type.equals(that.type()))
           && (this.policyNumber.equals(that.policyNumber()))
           && (this.policyType.equals(that.policyType()))
           && (this.claimDescription.equals(that.claimDescription()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Same multiply-by-1000003-then-XOR scheme as the other value types, over id, type,
    // policyNumber, policyType and claimDescription in that order.
    int h = 1;
    h *= 1000003;
    h ^= this.id.hashCode();
    h *= 1000003;
    h ^= this.type.hashCode();
    h *= 1000003;
    h ^= this.policyNumber.hashCode();
    h *= 1000003;
    h ^= this.policyType.hashCode();
    h *= 1000003;
    h ^= this.claimDescription.hashCode();
    return h;
  }

}
