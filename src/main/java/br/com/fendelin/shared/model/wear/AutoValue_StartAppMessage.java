/*
 * Stateless marker message with no fields: every instance equals any StartAppMessage, and all of
 * them hash to 1.
 */
package br.com.fendelin.shared.model.wear;

final class AutoValue_StartAppMessage extends StartAppMessage {

  AutoValue_StartAppMessage() {
  }

  @Override
  public final String toString() {
    return "StartAppMessage{"
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    return (o == this) || (o instanceof StartAppMessage);
  }

  @Override
  public final int hashCode() {
    return 1;
  }

}
