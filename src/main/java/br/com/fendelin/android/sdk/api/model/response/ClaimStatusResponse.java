/*
 * Gson target for one claim in a list: policy type, service name, the latest status and when it
 * occurred, and an id. Its nested StatusResponse enum is also used by the activity entries of the
 * detail response.
 */
package br.com.fendelin.android.sdk.api.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class ClaimStatusResponse {

    @SerializedName("insurance_policy_type")
    private PolicyTypeResponse policyTypeResponse;

    @SerializedName("service_name")
    private String serviceName;

    @SerializedName("last_status")
    private StatusResponse lastStatus;

    /**
     * The key is read exactly as "occured_in", the same key the activity entries use.
     */
    @SerializedName("occured_in")
    private Date occurredIn;

    @Expose
    private long id;

    public PolicyTypeResponse getPolicyTypeResponse() {
        return policyTypeResponse;
    }

    public void setPolicyTypeResponse(PolicyTypeResponse policyTypeResponse) {
        this.policyTypeResponse = policyTypeResponse;
    }

    public String getServiceName() {
        return serviceName;
    }

    public StatusResponse getLastStatus() {
        return lastStatus;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setLastStatus(StatusResponse lastStatus) {
        this.lastStatus = lastStatus;
    }

    public Date getOccurredIn() {
        return occurredIn;
    }

    public void setOccurredIn(Date occurredIn) {
        this.occurredIn = occurredIn;
    }

    public static enum StatusResponse {
        @SerializedName("provider_opened") PROVIDER_OPENED,
        @SerializedName("provider_accepted") PROVIDER_ACCEPTED,
        @SerializedName("provider_searching") PROVIDER_SEARCHING,
        @SerializedName("provider_search_done") PROVIDER_SEARCH_DONE,
        @SerializedName("provider_done") PROVIDER_DONE,
        @SerializedName("provider_canceled") PROVIDER_CANCELED;
    }

}
