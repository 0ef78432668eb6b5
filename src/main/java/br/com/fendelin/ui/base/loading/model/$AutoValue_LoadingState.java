/*
 * Holds the two nullable LoadingState values, status and error, and gives them value semantics.
 * equals compares both fields with those of any LoadingState through its accessors, and hashCode
 * folds both in, so equal states hash alike. The nested Builder collects the values, and build
 * hands them to the parcelable subclass, so every state made through LoadingState.builder() can be
 * written to a Parcel.
 */
package br.com.fendelin.ui.base.loading.model;

import android.support.annotation.Nullable;

abstract class $AutoValue_LoadingState extends LoadingState {

  private final LoadingAnimation status;

  private final Throwable error;

  $AutoValue_LoadingState(
      @Nullable LoadingAnimation status,
      @Nullable Throwable error) {
    this.status = status;
    this.error = error;
  }

  @Nullable
  @Override
  public LoadingAnimation status() {
    return status;
  }

  @Nullable
  @Override
  public Throwable error() {
    return error;
  }

  @Override
  public String toString() {
    return "LoadingState{"
        + "status=" + status + ", "
        + "error=" + error
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LoadingState) {
      LoadingState that = (LoadingState) o;
      // A null field matches only a null on the other side; otherwise the field's own equals
      // decides. So a SUCCESS state with no error equals any LoadingState whose accessors return
      // SUCCESS and null.
      return ((this.status == null) ? (that.status() == null) : this.status.equals(that.status()))
           && ((this.error == null) ? (that.error() == null) : this.error.equals(that.error()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Each field is mixed in by multiplying by 1000003 and XOR-ing its hash, with null counted as
    // 0, so an all-null state always hashes to the same value.
    h$ ^= (status == null) ? 0 : status.hashCode();
    h$ *= 1000003;
    h$ ^= (error == null) ? 0 : error.hashCode();
    return h$;
  }

  /**
   * Fields left unset stay null and build accepts that, since both values are nullable.
   */
  static final class Builder extends LoadingState.Builder {
    private LoadingAnimation status;
    private Throwable error;
    @Override
    public final LoadingState.Builder setStatus(@Nullable LoadingAnimation status) {
      this.status = status;
      return this;
    }

    @Override
    public final LoadingState.Builder setError(@Nullable Throwable error) {
      this.error = error;
      return this;
    }

    @Override
    public final LoadingState build() {
      return new AutoValue_LoadingState(
          this.status,
          this.error);
    }
  }

}
