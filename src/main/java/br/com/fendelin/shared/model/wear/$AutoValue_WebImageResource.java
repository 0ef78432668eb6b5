/*
 * Immutable id and icon URL pair, both required to be non-null. equals accepts any
 * WebImageResource and compares both strings through its accessors. hashCode combines the same two
 * fields in that order, so equal objects share a hash.
 */
package br.com.fendelin.shared.model.wear;

abstract class $AutoValue_WebImageResource extends WebImageResource {

  private final String id;
  private final String iconUrl;

  $AutoValue_WebImageResource(
      String id,
      String iconUrl) {
    // Null checks run on id first, so when both arguments are null the message is "Null id".
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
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
  public String iconUrl() {
    return iconUrl;
  }

  @Override
  public String toString() {
    return "WebImageResource{"
         + "id=" + id + ", "
         + "iconUrl=" + iconUrl
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof WebImageResource) {
      WebImageResource that = (WebImageResource) o;
      return (this.id.equals(that.id()))
           && (this.iconUrl.equals(that.iconUrl()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and XORs over id and then iconUrl; overflow wraps.
    int h = 1;
    h *= 1000003;
    h ^= this.id.hashCode();
    h *= 1000003;
    h ^= this.iconUrl.hashCode();
    return h;
  }

}
