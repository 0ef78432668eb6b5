/*
 * Pairs a message type string with a payload byte array. create is the one construction path
 * shown, and it rejects null for either argument.
 */
package br.com.fendelin.shared.model.wear;

import com.google.auto.value.AutoValue;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@AutoValue
public abstract class WearMessage implements Serializable {

  /**
   * A marker annotation kept only in source, used to tag the messageType argument of create.
   */
  @Retention(RetentionPolicy.SOURCE)
  @interface MessageType {
  }

  public abstract String messageType();

  public abstract byte[] data();

  public static WearMessage create(@MessageType String messageType, byte[] data) {
    return new AutoValue_WearMessage(messageType, data);
  }
}
