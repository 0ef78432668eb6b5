/*
 * Contract for storing user and app access tokens, checking whether they have expired, building
 * the authorization header value, and dropping the stored state on logout. getRawUserToken may
 * return null.
 */
package br.com.fendelin.shared;

import android.support.annotation.Nullable;

import br.com.fendelin.shared.model.AccessTokenVO;

/**
 * AuthProvider
 * Interface to define methods for authentication handler
 */

public interface AuthProvider {

    void saveUserAccessToken(AccessTokenVO token);

    void saveAppAccessToken(AccessTokenVO token);

    long getUserTokenExpiration();

    long getAppTokenExpiration();

    boolean hasValidUserAccessToken();

    boolean hasValidAppAccessToken();

    boolean isLogged();

    String getToken();

    String getClientToken();

    String getRefreshToken();

    @Nullable
    String getRawUserToken();

    String getAppToken();

    void logout();

}
