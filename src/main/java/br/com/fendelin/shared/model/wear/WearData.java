/*
 * Bundles a logged flag with a list of policies. It is built only through Builder, which replaces
 * the list with an immutable copy before building.
 */
package br.com.fendelin.shared.model.wear;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.common.collect.ImmutableList;

import java.io.Serializable;
import java.util.List;

@AutoValue
public abstract class WearData implements Parcelable, Serializable {

  public abstract Boolean logged();

  public abstract List<WearPolicy> policies();

  public static Builder builder() {
    return new $AutoValue_WearData.Builder();
  }

  @AutoValue.Builder
  public abstract static class Builder {

    public abstract Builder setLogged(Boolean value);

    public abstract Builder setPolicies(List<WearPolicy> value);

    abstract List<WearPolicy> getPolicies();

    public WearData build() {
      // ImmutableList.copyOf throws NullPointerException if the list or any element is null. After
      // the copy, later changes to the caller's list no longer reach the built object.
      setPolicies(ImmutableList.copyOf(getPolicies()));
      return buildWearData();
    }

    abstract WearData buildWearData();
  }
}
