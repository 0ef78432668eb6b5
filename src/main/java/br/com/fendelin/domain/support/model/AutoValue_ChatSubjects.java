/*
 * Immutable value implementation of ChatSubjects that holds a single list of support subjects and
 * bases equality, hashing and toString on that list alone. Its Builder stores whatever list
 * setSubjects receives, and build2 turns it into an instance. ChatSubjects.Builder.build always
 * calls setSubjects with an immutable copy before build2, so on that path the list is never null.
 */
package br.com.fendelin.domain.support.model;

import java.util.List;

final class AutoValue_ChatSubjects extends ChatSubjects {

  private final List<SupportSubject> subjects;

  private AutoValue_ChatSubjects(
      final List<SupportSubject> subjects) {
    this.subjects = subjects;
  }

  @Override
  public final List<SupportSubject> subjects() {
    return subjects;
  }

  @Override
  public final String toString() {
    return "ChatSubjects{"
        + "subjects=" + subjects
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (o instanceof ChatSubjects) {
      ChatSubjects that = (ChatSubjects) o;
      // Any ChatSubjects implementation can compare equal, because the other side is read through
      // subjects() rather than its field.
      return this.subjects.equals(that.subjects());
    } else {
      return false;
    }
  }

  @Override
  public final int hashCode() {
    // Seed 1000003 XORed with the list's hash, so equal lists yield equal hashes.
    int h = 1000003;
    h ^= this.subjects.hashCode();
    return h;
  }

  static final class Builder extends ChatSubjects.Builder {

    private List<SupportSubject> subjects;

    @Override
    public final ChatSubjects.Builder setSubjects(List<SupportSubject> subjects) {
      this.subjects = subjects;
      return this;
    }

    @Override
    public final ChatSubjects build2() {
      String missing = "";
      if (this.subjects == null) {
        missing += " subjects";
      }
      // A non-empty missing string means the list was never set.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ChatSubjects(
          this.subjects);
    }
  }

}
