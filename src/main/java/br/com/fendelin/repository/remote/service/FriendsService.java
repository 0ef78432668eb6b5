/*
 * Declares the community endpoints: one reads join info for a code, and the other posts a policy
 * number to create a membership under that code and yields a Boolean.
 */
package br.com.fendelin.repository.remote.service;

import br.com.fendelin.repository.remote.model.request.CreateMembershipRequest;
import br.com.fendelin.repository.remote.model.response.JoinCommunityResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface FriendsService {
    /**
     * The couponCode argument fills the {code} segment of the path.
     */
    @POST("friends/communities/{code}/membership")
    Single<Boolean> createCommunityMembership(@Path("code") String couponCode, @Body CreateMembershipRequest body);

    @GET("friends/communities/{code}/join_info")
    Single<JoinCommunityResponse> getCommunityInfo(@Path("code") String code);
}
