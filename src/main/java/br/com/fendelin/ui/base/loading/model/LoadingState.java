/*
 * Declares the loading state value: a nullable animation status plus a nullable error, together
 * with its builder. builder() returns the concrete builder, whose build yields a parcelable
 * instance.
 */
package br.com.fendelin.ui.base.loading.model;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import java.io.Serializable;

public abstract class LoadingState implements Parcelable, Serializable {

    @Nullable
    public abstract LoadingAnimation status();

    @Nullable
    public abstract Throwable error();

    public static Builder builder() {
        return new $AutoValue_LoadingState.Builder();
    }

    public static abstract class Builder {
        public abstract Builder setStatus(LoadingAnimation value);

        public abstract Builder setError(Throwable value);

        public abstract LoadingState build();
    }
}
