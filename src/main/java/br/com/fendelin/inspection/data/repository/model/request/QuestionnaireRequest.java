/*
 * Holds the two yes/no vehicle answers and a free-text note, set only in the constructor since
 * there are no setters. Its three values line up with the arguments of UploadInspectionRequest's
 * constructor.
 */
package br.com.fendelin.inspection.data.repository.model.request;

public class QuestionnaireRequest {

    private boolean nonOriginalFactoryTurbo;
    private boolean modifiedEngineOrRewrittenChassis;
    /**
     * Nothing here checks for null, so it may be null.
     */
    private String userAdditionalInfo;

    public QuestionnaireRequest(boolean nonOriginalFactoryTurbo, boolean modifiedEngineOrRewrittenChassis, String userAdditionalInfo) {
        this.nonOriginalFactoryTurbo = nonOriginalFactoryTurbo;
        this.modifiedEngineOrRewrittenChassis = modifiedEngineOrRewrittenChassis;
        this.userAdditionalInfo = userAdditionalInfo;
    }

    public String getUserAdditionalInfo() {
        return userAdditionalInfo;
    }

    public boolean isModifiedEngineOrRewrittenChassis() {
        return modifiedEngineOrRewrittenChassis;
    }

    public boolean isNonOriginalFactoryTurbo() {
        return nonOriginalFactoryTurbo;
    }
}
