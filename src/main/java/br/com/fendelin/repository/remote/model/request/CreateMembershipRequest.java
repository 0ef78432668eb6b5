/*
 * Carries the policy number posted when creating a community membership, serialized under the key
 * policy_number.
 */
package br.com.fendelin.repository.remote.model.request;

import com.google.gson.annotations.SerializedName;

public class CreateMembershipRequest {
    @SerializedName("policy_number")
    private final String policyNumber;

    public CreateMembershipRequest(String policyNumber) {
        this.policyNumber = policyNumber;
    }
}
