/*
 * Immutable id, name and icon URL triple for a wear assistance, with all three required to be
 * non-null. The constructor enforces this, so equals and hashCode can dereference the fields
 * directly. Both methods use the three fields in the same order, which keeps equal objects on
 * equal hashes. The final subclass AutoValue_WearAssistance adds parceling.
 */
package br.com.fendelin.shared.model.wear;

abstract class $AutoValue_WearAssistance extends WearAssistance {

  private final String id;
  private final String name;
  private final String iconUrl;

  $AutoValue_WearAssistance(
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
    return "WearAssistance{"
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
    // Any WearAssistance implementation is equal to this one when its three accessors return equal
    // strings.
    if (o instanceof WearAssistance) {
      WearAssistance that = (WearAssistance) o;
      return (this.id.equals(that.id()))
           && (this.name.equals(that.name()))
           && (this.iconUrl.equals(that.iconUrl()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field, multiplies by 1000003 and XORs in that field's hash;
    // overflow wraps.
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
