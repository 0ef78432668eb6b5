/*
 * Immutable value holding a contact's name, optional ddd, phone and optional email, with equals,
 * hashCode and toString built from all four fields. Name and phone must be non-null, while ddd and
 * email may be null.
 */
package br.com.fendelin.hero.domain.model;

import android.support.annotation.Nullable;

final class AutoValue_HeroContact extends HeroContact {
  private final String name;
  private final String ddd;
  private final String phone;
  private final String email;

  /**
   * A null name is reported before a null phone. The ddd and email are stored without any check.
   */
  AutoValue_HeroContact(
      String name,
      @Nullable String ddd,
      String phone,
      @Nullable String email) {
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    this.ddd = ddd;
    if (phone == null) {
      throw new NullPointerException("Null phone");
    }
    this.phone = phone;
    this.email = email;
  }

  @Override
  public final String name() {
    return name;
  }

  @Nullable
  @Override
  public final String ddd() {
    return ddd;
  }

  @Override
  public final String phone() {
    return phone;
  }

  @Nullable
  @Override
  public final String email() {
    return email;
  }

  @Override
  public final String toString() {
    return "HeroContact{"
        + "name=" + name + ", "
        + "ddd=" + ddd + ", "
        + "phone=" + phone + ", "
        + "email=" + email
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any HeroContact is compared through its accessors. The ddd and email values match when both
    // are null or both are equal strings.
    if (o instanceof HeroContact) {
      HeroContact that = (HeroContact) o;
      return (this.name.equals(that.name()))
           && ((this.ddd == null) ? (that.ddd() == null) : this.ddd.equals(that.ddd()))
           && (this.phone.equals(that.phone()))
           && ((this.email == null) ? (that.email() == null) : this.email.equals(that.email()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Uses the same multiply-by-1000003-then-xor step for each field in declaration order. Each
    // nullable field adds 0 when null, so two contacts that are equal under equals get the same
    // hash.
    int h = 1;
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= (ddd == null) ? 0 : ddd.hashCode();
    h *= 1000003;
    h ^= phone.hashCode();
    h *= 1000003;
    h ^= (email == null) ? 0 : email.hashCode();
    return h;
  }
}
