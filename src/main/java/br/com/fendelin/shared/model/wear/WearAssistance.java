/*
 * Holds one assistance offered under a policy as an id, a display name and an icon URL.
 * WearPolicy.supportList turns each one into an ASSISTANCE PolicySupport.
 */
package br.com.fendelin.shared.model.wear;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

import java.io.Serializable;

@AutoValue
public abstract class WearAssistance implements Parcelable, Serializable {

  public abstract String id();

  public abstract String name();

  public abstract String iconUrl();

  public static WearAssistance create(String id, String name, String iconUrl) {
    return new AutoValue_WearAssistance(id, name, iconUrl);
  }
}
