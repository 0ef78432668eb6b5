/*
 * Kinds of inspection image, each given the lowercase SerializedName string that Gson writes and
 * reads for that constant.
 */
package br.com.fendelin.inspection.data.repository.model;

import com.google.gson.annotations.SerializedName;

public enum InspectionFileKind {
    @SerializedName("document") DOCUMENT,
    @SerializedName("front") FRONT,
    @SerializedName("back") BACK,
    @SerializedName("left_side") LEFT_SIDE,
    @SerializedName("right_side") RIGHT_SIDE,
    @SerializedName("panel") PANEL
}
