/*
 * Domain model for a claim's detail view: its id, policy type, service name and the timeline of
 * its status changes. ObjectMapper fills it from the API response, creating one ActivityStatus for
 * each reported activity.
 */
package br.com.fendelin.domain.model;

import br.com.fendelin.shared.model.PolicyType;

import java.util.Date;
import java.util.List;

public class ClaimStatusDetail {

    private long id;
    private PolicyType policyType;
    private String serviceName;
    /**
     * Null until setActivities is called. The mapper always sets a list, which is empty if the
     * response had no activities.
     */
    private List<ActivityStatus> activities;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public PolicyType getPolicyType() {
        return policyType;
    }

    public void setPolicyType(PolicyType policyType) {
        this.policyType = policyType;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public List<ActivityStatus> getActivities() {
        return activities;
    }

    public void setActivities(List<ActivityStatus> activities) {
        this.activities = activities;
    }

    /**
     * One timeline entry: when it happened and the claim stage it reached. It reuses
     * ClaimStatus.Status, so each entry carries the same name, description and drawable resources
     * as the summary model.
     */
    public static final class ActivityStatus {
        private Date occurredIn;
        private ClaimStatus.Status statusCode;

        public final Date getOccurredIn() {
            return occurredIn;
        }

        public final ClaimStatus.Status getStatusCode() {
            return statusCode;
        }

        public final void setOccurredIn(Date occurredIn) {
            this.occurredIn = occurredIn;
        }

        public final void setStatusCode(ClaimStatus.Status statusCode) {
            this.statusCode = statusCode;
        }
    }
}
