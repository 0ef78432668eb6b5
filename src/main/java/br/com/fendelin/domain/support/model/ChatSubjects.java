/*
 * Value holding an ordered list of support subjects. Its builder collects subjects one at a time
 * in a mutable list, and build passes an immutable copy to the generated subclass before it
 * creates the instance.
 */
package br.com.fendelin.domain.support.model;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

public abstract class ChatSubjects {

  public abstract List<SupportSubject> subjects();

  public abstract static class Builder {

    private List<SupportSubject> subjects = new ArrayList<>();

    abstract Builder setSubjects(final List<SupportSubject> cards);

    public Builder addSubject(final SupportSubject card) {
      this.subjects.add(card);
      return this;
    }

    public ChatSubjects build() {
      // The copy is a snapshot, so later addSubject calls don't change an already built instance;
      // a null subject makes copyOf throw here.
      setSubjects(ImmutableList.copyOf(subjects));
      return build2();
    }

    abstract ChatSubjects build2();
  }

  public static Builder builder() {
    return new AutoValue_ChatSubjects.Builder();
  }
}
