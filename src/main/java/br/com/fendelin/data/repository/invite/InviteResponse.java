/*
 * Abstract invitation value with a title, message and url; create builds the null-rejecting
 * AutoValue_InviteResponse implementation.
 */
package br.com.fendelin.data.repository.invite;

import android.support.annotation.NonNull;

abstract public class InviteResponse {

  @NonNull
  public static InviteResponse create(
      @NonNull String title,
      @NonNull String message,
      @NonNull String url) {
    return new AutoValue_InviteResponse(title, message, url);
  }

  abstract public String title();

  abstract public String message();

  abstract public String url();
}
