/*
 * Declares the profile and policy endpoints, resolved against the versioned base URL and used
 * through Api. The three policy lookups differ only in product segment and response type.
 */
package br.com.fendelin.android.sdk.api;

import br.com.fendelin.android.sdk.api.model.AutoPolicyDetailVO;
import br.com.fendelin.android.sdk.api.model.HomePolicyDetailVO;
import br.com.fendelin.android.sdk.api.model.LifePolicyDetailVO;
import br.com.fendelin.android.sdk.api.model.request.ChangePasswordVO;
import br.com.fendelin.android.sdk.api.model.request.ChangeProfileVO;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * Represents the service API
 */
interface ServiceApi {

    @PUT("profiles")
    Call<Void> changeProfile(@Body ChangeProfileVO changeProfileVO);

    @PUT("profiles/update_password")
    Call<Void> changePassword(@Body ChangePasswordVO changePasswordVO);

    /**
     * The policy number is URL-encoded by Retrofit and substituted as a single path segment.
     */
    @GET("policies/home/{policy_number}")
    Call<HomePolicyDetailVO> getHomePolicyDetail(@Path("policy_number") String policyNumber);

    @GET("policies/life/{policy_number}")
    Call<LifePolicyDetailVO> getLifePolicyDetail(@Path("policy_number") String policyNumber);

    @GET("policies/auto/{policy_number}")
    Call<AutoPolicyDetailVO> getAutoPolicyDetail(@Path("policy_number") String policyNumber);

}
