/*
 * Adds the default headers to every request sent through the client, after reporting any missing
 * session token to Crashlytics.
 */
package br.com.fendelin.android.sdk.api;

import br.com.fendelin.shared.AuthProvider;
import br.com.fendelin.shared.exception.InvalidTokenException;

import com.crashlytics.android.Crashlytics;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Configures a default set of HTTP headers
 */
public final class RequestInterceptor implements Interceptor {

    private static final String logTag = RequestInterceptor.class.getCanonicalName();

    private final AuthProvider authProvider;

    public RequestInterceptor(AuthProvider authProvider) {

        this.authProvider = authProvider;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request original = chain.request();

        String authorizationToken = this.authProvider.getToken();
        // A missing token is only reported, never thrown, so unauthenticated calls such as the
        // token request still proceed.
        if (authorizationToken == null || authorizationToken.isEmpty()) {

            InvalidTokenException exception = new InvalidTokenException(logTag + ": intercept authorization token is empty");
            Crashlytics.logException(exception);
        }

        // The Accept header carries the API version as a media-type parameter, for example
        // "application/json; version=1".
        Request.Builder builder = original.newBuilder()
                .addHeader("Accept", String.format("%s; version=%s", FendelinApi.JSON_MIME_TYPE, FendelinApi.API_VERSION));

        // An Authorization header already set on the request, such as the client token passed to
        // authenticate, is left in place.
        if (authorizationToken != null && !authorizationToken.isEmpty() && original.header("Authorization") == null) {
            builder.addHeader("Authorization", authorizationToken);
        }

        Request request = builder.build();
        return chain.proceed(request);
    }
}
