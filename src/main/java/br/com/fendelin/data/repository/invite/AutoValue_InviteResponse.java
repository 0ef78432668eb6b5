/*
 * Concrete immutable InviteResponse that holds title, message and url, rejects nulls when built
 * and defines value equality over all three strings.
 */
package br.com.fendelin.data.repository.invite;

final class AutoValue_InviteResponse extends InviteResponse {

  private final String titleValue;
  private final String messageValue;
  private final String urlValue;

  /**
   * The checks run in argument order, so when several values are null the exception names the
   * first one; for example, a null title and a null url give "Null title".
   */
  AutoValue_InviteResponse(
      String title,
      String message,
      String url) {
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.titleValue = title;
    if (message == null) {
      throw new NullPointerException("Null message");
    }
    this.messageValue = message;
    if (url == null) {
      throw new NullPointerException("Null url");
    }
    this.urlValue = url;
  }

  @Override
  public final String title() {
    return titleValue;
  }

  @Override
  public final String message() {
    return messageValue;
  }

  @Override
  public final String url() {
    return urlValue;
  }

  @Override
  public final String toString() {
    return "InviteResponse{"
        +
        "title=" + titleValue + ", "
        +
        "message=" + messageValue + ", "
        +
        "url=" + urlValue
        +
        "}"
        ;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any InviteResponse through its accessors, not just this class, so two
    // implementations with equal strings are equal.
    if (o instanceof InviteResponse) {
      InviteResponse that = (InviteResponse) o;
      return (this.titleValue.equals(that.title()))
           && (this.messageValue.equals(that.message()))
           && (this.urlValue.equals(that.url()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Multiplies by 1000003 and XORs in each field's hash, in the same order that equals checks
    // them, so equal values give equal hashes.
    int h = 1;
    h *= 1000003;
    h ^= this.titleValue.hashCode();
    h *= 1000003;
    h ^= this.messageValue.hashCode();
    h *= 1000003;
    h ^= this.urlValue.hashCode();
    return h;
  }

}
