/*
 * Declares two token calls that post an AuthRequest to oauth/token and decode an AccessTokenVO,
 * with the request's grant type choosing the flow. authenticate returns a Single, while
 * refreshToken returns a Call that the caller runs itself.
 */
package br.com.fendelin.repository.remote.service;

import br.com.fendelin.repository.remote.model.request.AuthRequest;
import br.com.fendelin.shared.model.AccessTokenVO;

import io.reactivex.Single;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * AuthService
 * Service definition for authentication calls
 */
public interface AuthService {

    @POST("oauth/token")
    Single<AccessTokenVO> authenticate(@Body AuthRequest request);

    @POST("oauth/token")
    Call<AccessTokenVO> refreshToken(@Body AuthRequest request);

}
