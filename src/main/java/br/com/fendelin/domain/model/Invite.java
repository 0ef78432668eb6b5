/*
 * Immutable invite with a title, message and url; create rejects null for any of them by throwing
 * NullPointerException.
 */
package br.com.fendelin.domain.model;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class Invite {

  public abstract String title();

  public abstract String message();

  public abstract String url();

  public static Invite create(@NonNull String title, @NonNull String message, @NonNull String url) {
    return new AutoValue_Invite(title, message, url);
  }
}
