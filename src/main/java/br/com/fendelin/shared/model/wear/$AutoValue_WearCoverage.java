/*
 * Immutable coverage record made of an id, a name and an icon URL, with all three required to be
 * non-null. Since the constructor rules out nulls, equals and hashCode call equals and hashCode on
 * the fields directly. They walk id, name and iconUrl in the same order, so objects that are equal
 * share a hash. Parceling is added by the final subclass AutoValue_WearCoverage.
 */
package br.com.fendelin.shared.model.wear;

abstract class $AutoValue_WearCoverage extends WearCoverage {

  private final String id;
  private final String name;
  private final String iconUrl;

  $AutoValue_WearCoverage(
      String id,
      String name,
      String iconUrl) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (iconUrl == null) {
      throw new NullPointerException("Null iconUrl");
    }
    this.iconUrl = iconUrl;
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
  public String iconUrl() {
    return iconUrl;
  }

  @Override
  public String toString() {
    return "WearCoverage{"
         + "id=" + id + ", "
         + "name=" + name + ", "
         + "iconUrl=" + iconUrl
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through accessors, so a different WearCoverage implementation with the same three
    // strings counts as equal.
    if (o instanceof WearCoverage) {
      WearCoverage that = (WearCoverage) o;
      return (this.id.equals(that.id()))
           && (this.name.equals(that.name()))
           && (this.iconUrl.equals(that.iconUrl()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Same multiply-by-1000003-then-XOR scheme over id, name and iconUrl; the result depends on
    // field order.
    int h = 1;
    h *= 1000003;
    h ^= this.id.hashCode();
    h *= 1000003;
    h ^= this.name.hashCode();
    h *= 1000003;
    h ^= this.iconUrl.hashCode();
    return h;
  }

}
