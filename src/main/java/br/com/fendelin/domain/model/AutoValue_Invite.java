/*
 * Immutable Invite holding a title, message and url, all required to be non-null. Equality and
 * hashing cover all three fields.
 */
package br.com.fendelin.domain.model;

final class AutoValue_Invite extends Invite {

  private final String title;
  private final String message;
  private final String url;

  AutoValue_Invite(
      String title,
      String message,
      String url) {
    // Each field is checked before it is assigned, so a null argument fails at construction with a
    // message naming the field, and equals and hashCode can use the fields without null checks.
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (message == null) {
      throw new NullPointerException("Null message");
    }
    this.message = message;
    if (url == null) {
      throw new NullPointerException("Null url");
    }
    this.url = url;
  }

  @Override
  public final String title() {
    return title;
  }

  @Override
  public final String message() {
    return message;
  }

  @Override
  public final String url() {
    return url;
  }

  @Override
  public final String toString() {
    return "Invite{"
        + "title=" + title + ", "
        + "message=" + message + ", "
        + "url=" + url
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any Invite through its accessors, not only against this class.
    if (o instanceof Invite) {
      Invite that = (Invite) o;
      return (this.title.equals(that.title()))
           && (this.message.equals(that.message()))
           && (this.url.equals(that.url()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Folds the three field hashes in order, multiplying by a fixed constant before XOR-ing each
    // one in, so the same strings placed in different fields give different hashes.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.title.hashCode();
    h$ *= 1000003;
    h$ ^= this.message.hashCode();
    h$ *= 1000003;
    h$ ^= this.url.hashCode();
    return h$;
  }

}
