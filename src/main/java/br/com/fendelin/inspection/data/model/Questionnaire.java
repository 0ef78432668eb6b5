/*
 * Value type for the questionnaire answers: two yes/no flags and a free-text note. Instances come
 * from create, which returns the Parcelable subclass.
 */
package br.com.fendelin.inspection.data.model;

import android.os.Parcelable;

public abstract class Questionnaire implements Parcelable{

    public abstract Boolean nonOriginalFactoryTurbo();

    public abstract Boolean modifiedEngineOrRewrittenChassis();

    public abstract String userAdditionalInfo();

    /**
     * Arguments are stored as given, so both flags must be non-null before the instance is written
     * to a Parcel.
     */
    public static Questionnaire create(Boolean nonOriginalFactoryTurbo,
                                       Boolean modifiedEngineOrRewrittenChassis,
                                       String userAdditionalInfo) {
        return new AutoValue_Questionnaire(nonOriginalFactoryTurbo, modifiedEngineOrRewrittenChassis,
                userAdditionalInfo);
    }
}
