/*
 * Declares the OAuth endpoints, resolved against the versioned base URL. authenticate takes its
 * Authorization header explicitly, and RequestInterceptor does not overwrite a header that is
 * already present.
 */
package br.com.fendelin.android.sdk.api;

import br.com.fendelin.android.sdk.api.model.request.LoginVO;
import br.com.fendelin.android.sdk.api.model.request.LogoutRequest;
import br.com.fendelin.shared.model.AccessTokenInfoVO;
import br.com.fendelin.shared.model.AccessTokenVO;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Represents the login and tokens API
 */
interface LoginApi {

    /**
     * ResponseInterceptor calls this with the client token and a LoginVO built from the refresh
     * token to obtain a new access token.
     */
    @POST("oauth/token")
    Call<AccessTokenVO> authenticate(@Header("Authorization") String token, @Body LoginVO loginVO);

    @GET("oauth/token/info")
    Call<AccessTokenInfoVO> infoToken();

    @POST("oauth/revoke")
    Call<Void> revokeToken(@Body LogoutRequest token);

}
