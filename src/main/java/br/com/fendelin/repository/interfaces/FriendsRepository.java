/*
 * Community invitation contract: fetch the community an invitation refers to, and create a
 * membership for that invitation, reporting the outcome as a Boolean.
 */
package br.com.fendelin.repository.interfaces;

import br.com.fendelin.repository.remote.model.request.CreateMembershipRequest;
import br.com.fendelin.repository.remote.model.response.JoinCommunityResponse;

import io.reactivex.Single;

public interface FriendsRepository {
    Single<JoinCommunityResponse> getCommunityInfo(String invitationId);
    Single<Boolean> createCommunityMembership(String invitationId, CreateMembershipRequest request);
}
