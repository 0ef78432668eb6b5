/*
 * Gson target for the detail of one claim: policy type, service name, id and the activity history.
 * Each activity is a timestamp plus a status from ClaimStatusResponse.StatusResponse. The getters
 * and setters read and write the fields directly and make no copies.
 */
package br.com.fendelin.android.sdk.api.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class ClaimStatusDetailResponse {

    @SerializedName("insurance_policy_type")
    private PolicyTypeResponse policyType;

    @SerializedName("service_name")
    private String serviceName;

    @Expose
    private java.util.List<ActivityStatusResponse> activities;

    @Expose
    private long id;

    /**
     * One entry of the activity history. statusCode reuses the same enum as a claim's last status,
     * so a status string that enum does not list becomes null under Gson's enum handling.
     */
    public static final class ActivityStatusResponse {
        /**
         * The key is read exactly as "occured_in"; changing this string would leave the field
         * null.
         */
        @SerializedName("occured_in")
        private Date occurredIn;

        @SerializedName("status_code")
        private ClaimStatusResponse.StatusResponse statusCode;

        public final Date getOccurredIn() {
            return occurredIn;
        }

        public final ClaimStatusResponse.StatusResponse getStatusCode() {
            return statusCode;
        }

        public final void setOccurredIn(Date occurredIn) {
            this.occurredIn = occurredIn;
        }

        public final void setStatusCode(ClaimStatusResponse.StatusResponse statusCode) {
            this.statusCode = statusCode;
        }
    }

    /**
     * Returns the same field as getPolicyType, so both names reach one value.
     */
    public PolicyTypeResponse getPolicyTypeResponse() {
        return policyType;
    }

    public String getServiceName() {
        return serviceName;
    }

    /**
     * Returns the same list as getActivities; it is null when the JSON has no "activities" key.
     */
    public List<ActivityStatusResponse> getActivitiesResponse() {
        return activities;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public PolicyTypeResponse getPolicyType() {
        return policyType;
    }

    public void setPolicyType(PolicyTypeResponse policyType) {
        this.policyType = policyType;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public List<ActivityStatusResponse> getActivities() {
        return activities;
    }

    public void setActivities(List<ActivityStatusResponse> activities) {
        this.activities = activities;
    }
}
