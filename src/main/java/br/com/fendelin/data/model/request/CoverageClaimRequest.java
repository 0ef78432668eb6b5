/*
 * Mutable request body for a coverage claim, filled through setters and serialized by Gson under
 * the keys "coverage_id" and "description". Both fields stay null until they are set.
 */
package br.com.fendelin.data.model.request;

import com.google.gson.annotations.SerializedName;

public class CoverageClaimRequest {

    @SerializedName("coverage_id")
    private String coverageId;

    @SerializedName("description")
    private String description;

    public String getCoverageId() {
        return coverageId;
    }

    public String getDescription() {
        return description;
    }

    public void setCoverageId(String coverageId) {
        this.coverageId = coverageId;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
