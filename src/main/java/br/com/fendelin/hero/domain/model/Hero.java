/*
 * Abstract, parcelable hero value type exposing id, name, phone and an optional email.
 */
package br.com.fendelin.hero.domain.model;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public abstract class Hero implements Parcelable {

    public abstract String id();

    public abstract String name();

    public abstract String phone();

    @Nullable
    public abstract String email();

    /**
     * Builds the generated value class. A null id, name or phone makes its constructor throw
     * NullPointerException, whatever the annotations say, while a null email is kept.
     */
    public static Hero create(
            @NonNull String id,
            @NonNull String name,
            @NonNull String phone,
            @Nullable String email) {
        return new AutoValue_Hero(
                id,
                name,
                phone,
                email);
    }

}
