/*
 * Gson-mapped policy holding its number, type and title. The fields are final and set by the
 * constructor or by Gson.
 */
package br.com.fendelin.repository.remote.model.response;

import br.com.fendelin.shared.model.PolicyType;

import com.google.gson.annotations.SerializedName;

/**
 * A policy that may join the community. Its number is what CreateMembershipRequest sends.
 */
public class JoinCommunityEligiblePolicyResponse {
    @SerializedName("policy_number")
    private final String policyNumber;
    /**
     * Gson maps the JSON type string to a PolicyType constant, and a value matching no constant
     * leaves this field null.
     */
    @SerializedName("type")
    private final PolicyType policyType;
    @SerializedName("title")
    private final String title;

    public JoinCommunityEligiblePolicyResponse(String policyNumber, PolicyType policyType, String title) {
        this.policyNumber = policyNumber;
        this.policyType = policyType;
        this.title = title;
    }
}
