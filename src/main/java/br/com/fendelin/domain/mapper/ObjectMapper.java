/*
 * Converts claim API responses into the app's domain models. mapClaimsStatus passes each response
 * entry through mapClaimStatus, and mapClaimStatusDetail builds a detail object plus its activity
 * list. Both paths share toPolicyType and toStatus, which match enum constants by name and fall
 * back to null. The mapper keeps no state, so its static methods can be called in any order.
 */
package br.com.fendelin.domain.mapper;

import br.com.fendelin.android.sdk.api.model.response.ClaimStatusDetailResponse;
import br.com.fendelin.android.sdk.api.model.response.ClaimStatusResponse;
import br.com.fendelin.android.sdk.api.model.response.ClaimsStatusResponse;
import br.com.fendelin.android.sdk.api.model.response.PolicyTypeResponse;
import br.com.fendelin.domain.model.ClaimStatus;
import br.com.fendelin.domain.model.ClaimStatusDetail;
import br.com.fendelin.shared.model.PolicyType;

import java.util.ArrayList;
import java.util.List;

public class ObjectMapper {

    /**
     * Copies id, service name and occurrence date straight across; status and policy type go
     * through the name-based converters, so either may end up null.
     */
    public static ClaimStatus mapClaimStatus(ClaimStatusResponse response) {
        ClaimStatus status = new ClaimStatus();
        status.setId(response.getId());
        status.setLastStatus(toStatus(response.getLastStatus()));
        status.setServiceName(response.getServiceName());
        status.setPolicyType(toPolicyType(response.getPolicyTypeResponse()));
        status.setOccurredIn(response.getOccurredIn());
        return status;
    }
    /**
     * Looks up the PolicyType constant with the same name as the response constant. An unmatched
     * name makes valueOf throw, and a null response makes name() throw; both are caught and leave
     * null.
     */
    private static PolicyType toPolicyType(PolicyTypeResponse response){
        PolicyType policyType = null;
        try {
            policyType = PolicyType.valueOf(response.name());
        } catch (Exception e){

        }
        return policyType;
    }
    /**
     * Same name-based lookup as toPolicyType, for claim stages: a PROVIDER_DONE response maps to
     * Status.PROVIDER_DONE, while an unknown name or null maps to null.
     */
    private static ClaimStatus.Status toStatus(ClaimStatusResponse.StatusResponse response) {
        ClaimStatus.Status status = null;

        try {
            status = ClaimStatus.Status.valueOf(response.name());
        }catch (Exception e){

        }
        return status;
    }


    public static List<ClaimStatus> mapClaimsStatus(ClaimsStatusResponse response) {
        List<ClaimStatus> statusList = new ArrayList<>();
        List<ClaimStatusResponse> responses = response.getEntries();
        // A missing entries list yields an empty list rather than null.
        if (responses != null) {
            for (ClaimStatusResponse statusResponse : responses) {
                statusList.add(mapClaimStatus(statusResponse));
            }
        }
        return statusList;
    }

    public static ClaimStatusDetail mapClaimStatusDetail(ClaimStatusDetailResponse response) {
        ClaimStatusDetail detail = new ClaimStatusDetail();
        detail.setId(response.getId());
        detail.setPolicyType(toPolicyType(response.getPolicyTypeResponse()));
        detail.setServiceName(response.getServiceName());
        List<ClaimStatusDetailResponse.ActivityStatusResponse> activityStatusResponses = response.getActivitiesResponse();
        List<ClaimStatusDetail.ActivityStatus> activityStatuses = new ArrayList<>();
        // Activities keep the response order; a null list becomes an empty one, so a detail built
        // here always has a non-null activity list.
        if (activityStatusResponses != null) {
            for (ClaimStatusDetailResponse.ActivityStatusResponse activityStatusResponse : activityStatusResponses) {
                ClaimStatusDetail.ActivityStatus activityStatus = new ClaimStatusDetail.ActivityStatus();
                activityStatus.setOccurredIn(activityStatusResponse.getOccurredIn());
                activityStatus.setStatusCode(toStatus(activityStatusResponse.getStatusCode()));
                activityStatuses.add(activityStatus);
            }
        }
        detail.setActivities(activityStatuses);
        return detail;
    }


}
