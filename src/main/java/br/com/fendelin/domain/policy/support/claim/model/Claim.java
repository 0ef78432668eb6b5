/*
 * Holds one claim: the constructor takes every field at once and the class offers only getters, so
 * a Claim's fields cannot be changed through its own methods after it is built.
 */
package br.com.fendelin.domain.policy.support.claim.model;

import br.com.fendelin.shared.model.PolicyType;
import br.com.fendelin.shared.model.SupportType;

public class Claim {
  
  private String id;
  private String policyNumber;
  private PolicyType policyType;
  private SupportType supportType;
  private String description;
  
  /**
   * No argument is checked, so any field, including id and policyNumber, may be null, and the
   * matching getter then returns null.
   */
  public Claim(String id, String policyNumber, PolicyType policyType, SupportType supportType, String description) {
    this.id = id;
    this.policyNumber = policyNumber;
    this.policyType = policyType;
    this.supportType = supportType;
    this.description = description;
  }
  
  public String getPolicyNumber(){
    return this.policyNumber;
  }
  
  public PolicyType getPolicyType(){
    return this.policyType;
  }
  
  public String getId() {
    return id;
  }

  public SupportType getSupportType() {
    return supportType;
  }

  public String getDescription() {
    return description;
  }
}
