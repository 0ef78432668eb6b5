/*
 * Holds a message type string and its payload bytes, and rejects null for either one at
 * construction. Equality and hashing compare the byte array by its contents, not by reference.
 */
package br.com.fendelin.shared.model.wear;

import java.util.Arrays;

final class AutoValue_WearMessage extends WearMessage {

  private final String messageType;
  private final byte[] data;

  AutoValue_WearMessage(
      String messageType,
      byte[] data) {
    if (messageType == null) {
      throw new NullPointerException("Null messageType");
    }
    this.messageType = messageType;
    if (data == null) {
      throw new NullPointerException("Null data");
    }
    this.data = data;
  }

  @Override
  public String messageType() {
    return messageType;
  }

  @Override
  public byte[] data() {
    return data;
  }

  @Override
  public String toString() {
    return "WearMessage{"
        + "messageType=" + messageType + ", "
        + "data=" + Arrays.toString(data)
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof WearMessage) {
      WearMessage that = (WearMessage) o;
      // If the other object is also this class, its array is read directly instead of calling
      // data(). Either way, Arrays.equals compares element by element.
      return (this.messageType.equals(that.messageType()))
           && (Arrays.equals(this.data, (that instanceof AutoValue_WearMessage) ? ((AutoValue_WearMessage) that).data : that.data()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds in each field's hash by multiplying by 1000003 and XOR-ing. Arrays.hashCode makes
    // equal contents give equal hashes, which matches equals.
    int h = 1;
    h *= 1000003;
    h ^= messageType.hashCode();
    h *= 1000003;
    h ^= Arrays.hashCode(data);
    return h;
  }

}
