/*
 * Support subject that is either an FAQ entry, which carries an faqId, or a conversation entry,
 * whose faqId is always null. The factories fix the type, so callers never pass it.
 */
package br.com.fendelin.domain.support.model;

import android.support.annotation.Nullable;

public abstract class SupportSubject {

  public enum Type {
    CONVERSATION,
    FAQ
  }

  public static SupportSubject buildFAQ(final String label, final String tag, final String faqId) {
    return new AutoValue_SupportSubject(label, tag, Type.FAQ, faqId);
  }

  public static SupportSubject buildConversation(final String label, final String tag) {
    return new AutoValue_SupportSubject(label, tag, Type.CONVERSATION, null);
  }

  public abstract String label();

  @Nullable
  public abstract String tag();

  public abstract Type type();

  @Nullable
  public abstract String faqId();
}
