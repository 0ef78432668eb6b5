/*
 * Holds the eight values behind CreditCard as an immutable value object. The constructor rejects
 * any null with a NullPointerException naming the field, and each accessor returns its stored
 * field. equals, hashCode and toString all use the same eight fields in the same order. The class
 * and constructor are package-private, so CreditCard.create is the way in.
 */
package br.com.fendelin.domain.model.account.payment;

import br.com.fendelin.shared.model.PolicyType;

final class AutoValue_CreditCard extends CreditCard {

  private final String policyNumber;

  private final PolicyType policyType;

  private final String brand;

  private final String number;

  private final String name;

  private final String expirationMonth;

  private final String expirationYear;

  private final String cvv;

  AutoValue_CreditCard(
      String policyNumber,
      PolicyType policyType,
      String brand,
      String number,
      String name,
      String expirationMonth,
      String expirationYear,
      String cvv) {
    // Each argument is checked just before it is stored, so the first null in parameter order
    // decides the message. With both brand and cvv null, the exception reads "Null brand".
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
    if (expirationMonth == null) {
      throw new NullPointerException("Null expirationMonth");
    }
    this.expirationMonth = expirationMonth;
    if (expirationYear == null) {
      throw new NullPointerException("Null expirationYear");
    }
    this.expirationYear = expirationYear;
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
  public final String expirationMonth() {
    return expirationMonth;
  }

  @Override
  public final String expirationYear() {
    return expirationYear;
  }

  @Override
  public final String cvv() {
    return cvv;
  }

  @Override
  public final String toString() {
    return "CreditCard{"
        + "policyNumber=" + policyNumber + ", "
        + "policyType=" + policyType + ", "
        + "brand=" + brand + ", "
        + "number=" + number + ", "
        + "name=" + name + ", "
        + "expirationMonth=" + expirationMonth + ", "
        + "expirationYear=" + expirationYear + ", "
        + "cvv=" + cvv
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The other side is read through its accessors, not its fields. Any CreditCard returning the
    // same eight values is therefore equal, whatever its class.
    if (o instanceof CreditCard) {
      CreditCard that = (CreditCard) o;
      // The constructor keeps every field non-null, so these equals calls need no null guards.
      return (this.policyNumber.equals(that.policyNumber()))
           && (this.policyType.equals(that.policyType()))
           && (this.brand.equals(that.brand()))
           && (this.number.equals(that.number()))
           && (this.name.equals(that.name()))
           && (this.expirationMonth.equals(that.expirationMonth()))
           && (this.expirationYear.equals(that.expirationYear()))
           && (this.cvv.equals(that.cvv()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Starts at 1, and for each field multiplies by 1000003 and then XORs in that field's hash,
    // with int overflow wrapping. Because of the multiply, swapping the values of brand and number
    // usually changes the result. Equal cards give equal hashes because equals compares the same
    // fields.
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
    h ^= expirationMonth.hashCode();
    h *= 1000003;
    h ^= expirationYear.hashCode();
    h *= 1000003;
    h ^= cvv.hashCode();
    return h;
  }

}
