/*
 * Holds one coverage of a policy as an id, a name and an icon URL. WearPolicy.supportList maps
 * each one to a PolicySupport of kind COVERAGE.
 */
package br.com.fendelin.shared.model.wear;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

import java.io.Serializable;

@AutoValue
public abstract class WearCoverage implements Parcelable, Serializable {

  public abstract String id();

  public abstract String name();

  public abstract String iconUrl();

  public static WearCoverage create(String id, String name, String iconUrl) {
    return new AutoValue_WearCoverage(id, name, iconUrl);
  }
}
