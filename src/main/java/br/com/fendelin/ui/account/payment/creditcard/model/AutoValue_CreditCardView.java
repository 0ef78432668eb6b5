/*
 * Immutable value holding the seven CreditCardView fields, each required to be non-null. Equality
 * compares the fields one by one, and the hash is built from the same fields in declaration order.
 * Accessors return the stored references directly. equals reads the other object through its
 * accessors, so it can match any CreditCardView implementation with equal values.
 */
package br.com.fendelin.ui.account.payment.creditcard.model;

import br.com.fendelin.shared.model.PolicyType;

final class AutoValue_CreditCardView extends CreditCardView {

  private final String policyNumber;

  private final PolicyType policyType;

  private final String brand;

  private final String number;

  private final String name;

  private final String expiration;

  private final String cvv;

  /**
   * Checks each argument in parameter order and throws NullPointerException naming the first null
   * one, so no instance ever holds a null field; an empty string is still accepted.
   */
  AutoValue_CreditCardView(
      String policyNumber,
      PolicyType policyType,
      String brand,
      String number,
      String name,
      String expiration,
      String cvv) {
    if (policyNumber == null) {
      throw new NullPointerException("Null policyNumber");
    }
    this.policyNumber = policyNumber;
    if (policyType == null) {
      throw new NullPointerException("Null policyType");
    }
    this.policyType = policyType;
    if (brand == null) {
      throw new NullPointerException("Null brand");
    }
    this.brand = brand;
    if (number == null) {
      throw new NullPointerException("Null number");
    }
    this.number = number;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (expiration == null) {
      throw new NullPointerException("Null expiration");
    }
    this.expiration = expiration;
    if (cvv == null) {
      throw new NullPointerException("Null cvv");
    }
    this.cvv = cvv;
  }

  @Override
  public final String policyNumber() {
    return policyNumber;
  }

  @Override
  public final PolicyType policyType() {
    return policyType;
  }

  @Override
  public final String brand() {
    return brand;
  }

  @Override
  public final String number() {
    return number;
  }

  @Override
  public final String name() {
    return name;
  }

  @Override
  public final String expiration() {
    return expiration;
  }

  @Override
  public final String cvv() {
    return cvv;
  }

  @Override
  public final String toString() {
    return "CreditCardView{"
        + "policyNumber=" + policyNumber + ", "
        + "policyType=" + policyType + ", "
        + "brand=" + brand + ", "
        + "number=" + number + ", "
        + "name=" + name + ", "
        + "expiration=" + expiration + ", "
        + "cvv=" + cvv
        + "}";
  }

  /**
   * Any CreditCardView with equal values counts as equal, not only this class. Because this side's
   * fields are never null, calling equals on each of them cannot throw.
   */
  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CreditCardView) {
      CreditCardView that = (CreditCardView) o;
      return (this.policyNumber.equals(that.policyNumber()))
           && (this.policyType.equals(that.policyType()))
           && (this.brand.equals(that.brand()))
           && (this.number.equals(that.number()))
           && (this.name.equals(that.name()))
           && (this.expiration.equals(that.expiration()))
           && (this.cvv.equals(that.cvv()));
    }
    return false;
  }

  /**
   * Starts at 1, then for each field in declaration order multiplies by 1000003 and XORs in that
   * field's hash; int overflow simply wraps. After the first field h is 1000003 ^
   * policyNumber.hashCode(), and each further field repeats the step, so equal objects always get
   * equal hashes.
   */
  @Override
  public final int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= policyNumber.hashCode();
    h *= 1000003;
    h ^= policyType.hashCode();
    h *= 1000003;
    h ^= brand.hashCode();
    h *= 1000003;
    h ^= number.hashCode();
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= expiration.hashCode();
    h *= 1000003;
    h ^= cvv.hashCode();
    return h;
  }

}
