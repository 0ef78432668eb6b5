/*
 * Immutable id plus raw image bytes, both required to be non-null. Arrays compare by identity, so
 * equals, hashCode and toString go through Arrays, and two resources with the same content match.
 * The array is stored and returned as given, so a caller that mutates it changes this object's
 * equality and hash.
 */
package br.com.fendelin.shared.model.wear;

import java.util.Arrays;

abstract class $AutoValue_WearImageResource extends WearImageResource {

  private final String id;
  private final byte[] bytes;

  $AutoValue_WearImageResource(
      String id,
      byte[] bytes) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (bytes == null) {
      throw new NullPointerException("Null bytes");
    }
    this.bytes = bytes;
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public byte[] bytes() {
    return bytes;
  }

  @Override
  public String toString() {
    return "WearImageResource{"
         + "id=" + id + ", "
         + "bytes=" + Arrays.toString(bytes)
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof WearImageResource) {
      WearImageResource that = (WearImageResource) o;
      return (this.id.equals(that.id()))
           && (Arrays.equals(this.bytes, (that instanceof $AutoValue_WearImageResource) ? (($AutoValue_WearImageResource) that).bytes : that.bytes()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.id.hashCode();
    h *= 1000003;
    // Hashes the array's content, which keeps hashCode consistent with the Arrays.equals check.
    h ^= Arrays.hashCode(this.bytes);
    return h;
  }

}
