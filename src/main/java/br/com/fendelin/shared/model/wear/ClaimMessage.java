/*
 * Describes a claim tied to one policy support entry. It records the entry's id and whether it is
 * a coverage or an assistance, the policy's number and type, and a free-text description, as a
 * Serializable value built through create.
 */
package br.com.fendelin.shared.model.wear;

import com.google.auto.value.AutoValue;

import java.io.Serializable;

@SuppressWarnings("Immutable")
@AutoValue
public abstract class ClaimMessage implements Serializable {

  public abstract String id();

  public abstract WearSupportType type();

  public abstract String policyNumber();

  public abstract WearPolicyType policyType();

  public abstract String claimDescription();

  public static ClaimMessage create(
      String id,
      WearSupportType type,
      String policyNumber,
      WearPolicyType policyType,
      String claimDescription) {
    return new AutoValue_ClaimMessage(id, type, policyNumber, policyType, claimDescription);
  }
}
