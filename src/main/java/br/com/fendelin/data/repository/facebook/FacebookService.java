/*
 * Retrofit endpoints: one POSTs the connect request as the body to the relative path
 * facebook_connect, and the other GETs an absolute URL given per call and parses the reply into
 * AccountGraphResponse.
 */
package br.com.fendelin.data.repository.facebook;

import br.com.fendelin.data.repository.facebook.model.account.AccountGraphResponse;
import br.com.fendelin.data.repository.facebook.model.connect.FacebookConnectRequest;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface FacebookService {

    @POST("facebook_connect")
    Completable connectUserFacebook(@Body FacebookConnectRequest connectRequest);

    @GET
    Single<AccountGraphResponse> getUserFacebookAccount(@Url String url);
}
