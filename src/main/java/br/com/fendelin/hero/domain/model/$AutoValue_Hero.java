/*
 * Immutable value holding a hero's id, name, phone and optional email, with equals, hashCode and
 * toString built from all four fields. The constructor rejects a null id, name or phone, so only
 * email can be null afterwards.
 */
package br.com.fendelin.hero.domain.model;

import android.support.annotation.Nullable;

abstract class $AutoValue_Hero extends Hero {

  private final String id;
  private final String name;
  private final String phone;
  private final String email;

  /**
   * The checks run in field order, so when both id and name are null the exception names id.
   */
  $AutoValue_Hero(
      String id,
      String name,
      String phone,
      @Nullable String email) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (phone == null) {
      throw new NullPointerException("Null phone");
    }
    this.phone = phone;
    this.email = email;
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public String phone() {
    return phone;
  }

  @Nullable
  @Override
  public String email() {
    return email;
  }

  @Override
  public String toString() {
    return "Hero{"
         + "id=" + id + ", "
         + "name=" + name + ", "
         + "phone=" + phone + ", "
         + "email=" + email
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any Hero is compared through its accessors, so another Hero subclass holding the same values
    // also counts as equal.
    if (o instanceof Hero) {
      Hero that = (Hero) o;
      return (this.id.equals(that.id()))
           && (this.name.equals(that.name()))
           && (this.phone.equals(that.phone()))
           && ((this.email == null) ? (that.email() == null) : this.email.equals(that.email()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Each field is folded in by multiplying by 1000003 and then xoring in its hash. A null email
    // adds 0, which matches equals treating two null emails as equal.
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= phone.hashCode();
    h *= 1000003;
    h ^= (email == null) ? 0 : email.hashCode();
    return h;
  }

}
