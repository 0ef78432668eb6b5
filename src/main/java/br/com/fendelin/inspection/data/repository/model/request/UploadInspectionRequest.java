/*
 * JSON body for sending an inspection, with snake_case keys taken from the SerializedName
 * annotations for the two answers, the note and the image list. The answers are fixed at
 * construction, while images only grow through add, so callers build the object first and then add
 * one location per uploaded file.
 */
package br.com.fendelin.inspection.data.repository.model.request;

import br.com.fendelin.inspection.data.repository.model.InspectionFileKind;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class UploadInspectionRequest {

    @SerializedName("non_original_factory_turbo")
    private boolean nonOriginalFactoryTurbo;
    @SerializedName("modified_engine_or_rewritten_chassis")
    private boolean modifiedEngineOrRewrittenChassis;
    @SerializedName("user_additional_info")
    private String userAdditionalInfo;
    /**
     * Starts as an empty list rather than null, so a request with no images serializes an empty
     * array and add needs no null check.
     */
    @SerializedName("images")
    private List<ImageLocationRequest> images = new ArrayList<>();

    public UploadInspectionRequest(boolean nonOriginalFactoryTurbo, boolean modifiedEngineOrRewrittenChassis, String userAdditionalInfo) {
        this.nonOriginalFactoryTurbo = nonOriginalFactoryTurbo;
        this.modifiedEngineOrRewrittenChassis = modifiedEngineOrRewrittenChassis;
        this.userAdditionalInfo = userAdditionalInfo;
    }

    public void add(ImageLocationRequest request) {
        images.add(request);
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

    /**
     * One uploaded image, pairing its location string with its kind under the location and kind
     * keys.
     */
    public static class ImageLocationRequest {
        @SerializedName("location")
        private String location;
        @SerializedName("kind")
        private InspectionFileKind kind;

        public ImageLocationRequest(String location, InspectionFileKind kind) {
            this.location = location;
            this.kind = kind;
        }
    }
}
