/*
 * Registers a new user by posting a SignUpRequest to users/registrations and decoding the reply
 * into a SignUpResponse.
 */
package br.com.fendelin.repository.remote.service;

import br.com.fendelin.repository.remote.model.request.SignUpRequest;
import br.com.fendelin.repository.remote.model.response.SignUpResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SignUpService {

    @POST("users/registrations")
    Single<SignUpResponse> signUp (@Body SignUpRequest signUpRequest);

}
