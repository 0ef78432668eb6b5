/*
 * Pairs an id with an icon URL string, an image referenced by address rather than carried as bytes
 * like WearImageResource.
 */
package br.com.fendelin.shared.model.wear;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

import java.io.Serializable;

@AutoValue
public abstract class WebImageResource implements Parcelable, Serializable {

    public abstract String id();

    public abstract String iconUrl();

    public static WebImageResource create(String id, String iconUrl) {
        return new AutoValue_WebImageResource(id, iconUrl);
    }
}
