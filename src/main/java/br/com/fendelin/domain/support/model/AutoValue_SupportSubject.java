/*
 * Immutable value implementation of SupportSubject with four fields: label and type are required,
 * while tag and faqId may be null. The constructor enforces the required fields, and equals and
 * hashCode treat two nulls in the same optional field as a match. Instances are created through
 * the SupportSubject factory methods.
 */
package br.com.fendelin.domain.support.model;

import android.support.annotation.Nullable;

final class AutoValue_SupportSubject extends SupportSubject {

  private final String label;
  private final String tag;
  private final Type type;
  private final String faqId;

  AutoValue_SupportSubject(
      final String label,
      @Nullable final String tag,
      final Type type,
      @Nullable final String faqId) {
    // A null label or type fails here with NullPointerException, so the accessors and equals never
    // see null in these two fields.
    if (label == null) {
      throw new NullPointerException("Null label");
    }
    this.label = label;
    this.tag = tag;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    this.faqId = faqId;
  }

  @Override
  public final String label() {
    return label;
  }

  @Override
  @Nullable
  public final String tag() {
    return tag;
  }

  @Override
  public final Type type() {
    return type;
  }

  @Override
  @Nullable
  public final String faqId() {
    return faqId;
  }

  @Override
  public final String toString() {
    return "SupportSubject{"
        + "label=" + label + ", "
        + "tag=" + tag + ", "
        + "type=" + type + ", "
        + "faqId=" + faqId
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (o instanceof SupportSubject) {
      SupportSubject that = (SupportSubject) o;
      // Optional fields match when both are null or both are equal; required fields are compared
      // directly because the constructor forbids null.
      return this.label.equals(that.label())
          && (this.tag == null ? that.tag() == null : this.tag.equals(that.tag()))
          && this.type.equals(that.type())
          && (this.faqId == null ? that.faqId() == null : this.faqId.equals(that.faqId()));
    } else {
      return false;
    }
  }

  @Override
  public final int hashCode() {
    // Each field is XORed in and then multiplied by 1000003, so field order affects the hash. A
    // null optional field adds 0 before the next multiply.
    int h = 1000003;
    h ^= this.label.hashCode();
    h *= 1000003;
    h ^= (this.tag == null) ? 0 : this.tag.hashCode();
    h *= 1000003;
    h ^= this.type.hashCode();
    h *= 1000003;
    h ^= (this.faqId == null) ? 0 : this.faqId.hashCode();
    return h;
  }

}
