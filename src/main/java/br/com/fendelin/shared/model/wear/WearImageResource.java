/*
 * Pairs an id with raw image bytes. invalid supplies a placeholder with an empty id and a
 * zero-length array.
 */
package br.com.fendelin.shared.model.wear;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

import java.io.Serializable;

@AutoValue
public abstract class WearImageResource implements Parcelable, Serializable {

    public abstract String id();

    public abstract byte[] bytes();

    public static WearImageResource invalid() {
        // Each call allocates a new zero-length array.
        return new AutoValue_WearImageResource("", new byte[0]);
    }

    public static WearImageResource create(String id, byte[] bytes) {
        return new AutoValue_WearImageResource(id, bytes);
    }
}
