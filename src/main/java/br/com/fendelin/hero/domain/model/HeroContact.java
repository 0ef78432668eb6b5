/*
 * Abstract contact value type with a required name and phone and an optional ddd and email. Unlike
 * Hero, it does not implement Parcelable.
 */
package br.com.fendelin.hero.domain.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public abstract class HeroContact {

    public abstract String name();

    @Nullable
    public abstract String ddd();

    public abstract String phone();

    @Nullable
    public abstract String email();

    /**
     * Returns the generated value class, whose constructor throws NullPointerException for a null
     * name or phone.
     */
    public static HeroContact create(
            @NonNull String name,
            @Nullable String ddd,
            @NonNull String phone,
            @Nullable String email) {
        return new AutoValue_HeroContact(
                name,
                ddd,
                phone,
                email);
    }
}
