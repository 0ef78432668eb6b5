/*
 * Keeps the user and app tokens in SharedPreferences, each with an absolute expiry time in
 * milliseconds, and answers authorization questions from them. Saving a token stores it in header
 * form, "<type> <token>". getToken falls back from the user token to the app token and then to
 * HTTP Basic client credentials. The validity checks compare the stored expiry against the clock
 * with a 20-second margin, and logout wipes every preference and the cache.
 */
package br.com.fendelin.shared;

import android.content.SharedPreferences;
import android.support.annotation.Nullable;

import br.com.fendelin.shared.cache.CacheHandler;
import br.com.fendelin.shared.model.AccessTokenVO;

import com.crashlytics.android.Crashlytics;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.Credentials;

/**
 * AuthProviderImpl
 * Class responsible to save tokens in SharedPreferences and
 * Encapsulate Login attributes from other modules.
 */

public class AuthProviderImpl implements AuthProvider {

    public static final String TOKEN_KEY = "useravatar";
    public static final String APP_TOKEN_KEY = "home_town";
    public static final String REFRESH_TOKEN_KEY = "birthday";
    public static final String USER_TOKEN_EXPIRATION = "my_age";
    public static final String APP_TOKEN_EXPIRATION = "age";
    public static final String USER_RAW_ACCESS_TOKEN = "address";
    /**
     * A token is treated as expired 20 000 ms before its stored expiry time.
     */
    public static final long EXPIRATION_OFFSET = TimeUnit.SECONDS.toMillis(20);
    private final SharedPreferences sharedPreferences;
    private final CacheHandler cacheHandler;
    private final String clientId;
    private final String clientSecret;

    private static final String LOG_TAG = AuthProviderImpl.class.getCanonicalName();

    /**
     * Joins the token type and the token with a space; for example, type Bearer and token abc give
     * "Bearer abc".
     */
    public static String formatToken(AccessTokenVO token) {
        return String.format("%s %s", token.getTokenType(), token.getAccessToken());
    }

    public AuthProviderImpl(SharedPreferences sharedPreferences, CacheHandler cacheHandler, String client_id, String client_secret) {
        this.sharedPreferences = sharedPreferences;
        this.cacheHandler = cacheHandler;
        this.clientId = client_id;
        this.clientSecret = client_secret;
    }

    @Override
    public void saveUserAccessToken(AccessTokenVO token) {
        String authorization = formatToken(token);

        // Stores the header form, the raw token and the refresh token, with expiry = now +
        // expiresIn seconds in ms; for example, expiresIn 3600 gives now + 3 600 000. apply
        // updates memory at once and writes to disk in the background.
        sharedPreferences.edit()
                .putString(TOKEN_KEY, authorization)
                .putString(REFRESH_TOKEN_KEY, token.getRefreshToken())
                .putString(USER_RAW_ACCESS_TOKEN, token.getAccessToken())
                .putLong(USER_TOKEN_EXPIRATION, new Date().getTime() + TimeUnit.SECONDS.toMillis(token.getExpiresIn().intValue()))
                .apply();
    }

    @Override
    public void saveAppAccessToken(AccessTokenVO token) {
        String authorization = formatToken(token);

        // Only the header form and the expiry are kept for the app token; no refresh or raw token
        // is stored.
        sharedPreferences.edit()
                .putString(APP_TOKEN_KEY, authorization)
                .putLong(APP_TOKEN_EXPIRATION, new Date().getTime() + TimeUnit.SECONDS.toMillis(token.getExpiresIn().intValue()))
                .apply();
    }

    @Override
    public long getUserTokenExpiration() {
        return sharedPreferences.getLong(USER_TOKEN_EXPIRATION, 0);
    }

    @Override
    public long getAppTokenExpiration() {
        return sharedPreferences.getLong(APP_TOKEN_EXPIRATION, 0);
    }

    @Override
    public boolean hasValidUserAccessToken() {
        // Valid only when the expiry is more than 20 s ahead: now + 25 000 ms passes, now + 15 000
        // ms fails, and a missing key reads 0 and fails.
        return getUserTokenExpiration() - (new Date().getTime() + EXPIRATION_OFFSET) > 0;
    }

    @Override
    public boolean hasValidAppAccessToken() {
        return getAppTokenExpiration() - (new Date().getTime() + EXPIRATION_OFFSET) > 0;
    }

    @Override
    public boolean isLogged() {
        // Counts as logged in when both user keys exist; the expiry is not checked here.
        return sharedPreferences.contains(TOKEN_KEY) && sharedPreferences.contains(REFRESH_TOKEN_KEY);
    }

    @Override
    public String getToken() {
        // A missing key yields the empty default, and each empty result falls through to the next
        // source.
        String authorization = sharedPreferences.getString(TOKEN_KEY, "");

        if (authorization == null || authorization.isEmpty()) {
            authorization = getAppToken();
        }

        if (authorization == null || authorization.isEmpty()) {
            authorization = getClientToken();
        }

        if (authorization == null || authorization.isEmpty()) {
            // An empty result is only logged, and the empty string is still returned.
            Crashlytics.log(LOG_TAG + ": authorization token is empty");
        }

        return authorization;
    }

    @Nullable
    @Override
    public String getRawUserToken() {
        return sharedPreferences.getString(USER_RAW_ACCESS_TOKEN, null);
    }

    @Override
    public String getClientToken() {
        // Encodes clientId:clientSecret with OkHttp's Basic scheme, giving "Basic " followed by
        // Base64 text.
        return Credentials.basic(this.clientId, this.clientSecret);
    }

    @Override
    public String getRefreshToken() {
        return sharedPreferences.getString(REFRESH_TOKEN_KEY, "");
    }

    @Override
    public String getAppToken() {
        return sharedPreferences.getString(APP_TOKEN_KEY, "");
    }

    @Override
    public void logout() {
        // Clearing every preference removes the app token and its expiry along with the user data,
        // so the next getToken falls back to client credentials.
        this.sharedPreferences.edit().clear().apply();
        this.cacheHandler.clear();
    }
}
