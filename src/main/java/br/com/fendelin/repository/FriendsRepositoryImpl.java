/*
 * Forwards both calls to FriendsService with their arguments unchanged and returns the service's
 * Single as is, with no caching, mapping or error handling of its own.
 */
package br.com.fendelin.repository;

import br.com.fendelin.repository.interfaces.FriendsRepository;
import br.com.fendelin.repository.remote.model.request.CreateMembershipRequest;
import br.com.fendelin.repository.remote.model.response.JoinCommunityResponse;
import br.com.fendelin.repository.remote.service.FriendsService;

import io.reactivex.Single;

public class FriendsRepositoryImpl implements FriendsRepository {

    private final FriendsService friendsService;

    public FriendsRepositoryImpl(FriendsService friendsService) {
        this.friendsService = friendsService;
    }

    @Override
    public Single<JoinCommunityResponse> getCommunityInfo(String communityId) {
        return friendsService.getCommunityInfo(communityId);
    }

    @Override
    public Single<Boolean> createCommunityMembership(String communityId, CreateMembershipRequest request) {
        // The Boolean comes straight from the service; nothing local is updated.
        return friendsService.createCommunityMembership(communityId, request);
    }
}
