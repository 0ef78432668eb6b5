/*
 * Holds a community's code, name and list of eligible policies from the join-info call. The fields
 * are final and have no getters, so values come only from the constructor or from deserialization.
 */
package br.com.fendelin.repository.remote.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JoinCommunityResponse {
    @SerializedName("code")
    private final String code;
    @SerializedName("name")
    private final String name;
    @SerializedName("policies")
    private final List<JoinCommunityEligiblePolicyResponse> policies;

    public JoinCommunityResponse(String code, String name, List<JoinCommunityEligiblePolicyResponse> policies) {
        this.code = code;
        this.name = name;
        this.policies = policies;
    }
}
