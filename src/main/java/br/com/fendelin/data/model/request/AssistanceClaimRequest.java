/*
 * Mutable request body for an assistance claim, filled through setters and serialized by Gson
 * under the keys "assistance_id" and "description". Both fields stay null until they are set.
 */
package br.com.fendelin.data.model.request;

import com.google.gson.annotations.SerializedName;

public class AssistanceClaimRequest {

    @SerializedName("assistance_id")
    private String assistanceId;

    @SerializedName("description")
    private String description;

    public String getAssistanceId() {
        return assistanceId;
    }

    public String getDescription() {
        return description;
    }

    public void setAssistanceId(String assistanceId) {
        this.assistanceId = assistanceId;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
