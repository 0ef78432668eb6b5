/*
 * Has no fields, so only its type carries meaning, and create returns a new instance on each call.
 */
package br.com.fendelin.shared.model.wear;

import com.google.auto.value.AutoValue;

import java.io.Serializable;

@SuppressWarnings("Immutable")
@AutoValue
public abstract class StartAppMessage implements Serializable {
  public static StartAppMessage create() {
    return new AutoValue_StartAppMessage();
  }
}
