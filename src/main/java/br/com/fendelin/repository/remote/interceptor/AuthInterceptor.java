/*
 * Adds the API Accept header, a device User-Agent and the stored auth token to outgoing OkHttp
 * requests, and recovers from a 401 by refreshing the token and replaying the request. intercept
 * sends the decorated request; on a 401 it enters a lock and, if the token is no longer valid and
 * no refresh is running, posts the refresh token and push channel id through the lazily obtained
 * AuthService, saving any returned AccessTokenVO through AuthProvider. After the lock, a valid
 * token triggers one more attempt built by newAuthenticatedRequest from the original request.
 */
package br.com.fendelin.repository.remote.interceptor;

import android.os.Build;

import br.com.fendelin.repository.interfaces.NotificationRepository;
import br.com.fendelin.repository.remote.model.request.AuthRequest;
import br.com.fendelin.repository.remote.service.AuthService;
import br.com.fendelin.shared.AuthProvider;
import br.com.fendelin.shared.exception.InvalidTokenException;
import br.com.fendelin.shared.model.AccessTokenVO;

import com.crashlytics.android.Crashlytics;

import dagger.Lazy;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AuthInterceptor implements Interceptor {

    public static final String API_VERSION = "1";
    static final String TAG = AuthInterceptor.class.getCanonicalName();
    /**
     * Resolves to "application/json; version=1", so changing API_VERSION changes the Accept header
     * of every decorated request.
     */
    static final String ACCEPT_HEADER = String.format("%s; version=%s", "application/json", API_VERSION);
    /**
     * Built once at class load from the app label and the device's OS release, manufacturer and
     * model.
     */
    private static final String USER_AGENT =
            "fendelin_android/2.12.1" + " (" + Build.VERSION.RELEASE + "; " + Build.MANUFACTURER + " " + Build.MODEL + ")";

    private final Object lock = new Object();
    /**
     * Set only while the refresh runs inside the lock and reset in finally, so a failed refresh
     * never leaves it stuck at true.
     */
    private final AtomicBoolean refreshing = new AtomicBoolean(false);
    private final AuthProvider authProvider;
    private NotificationRepository notificationRepository;
    /**
     * Lazy, so AuthService is obtained only when a refresh is first needed, not when the
     * interceptor is built.
     */
    private final Lazy<AuthService> authService;

    public AuthInterceptor(final AuthProvider authProvider,
                           final NotificationRepository notificationRepository,
                           final Lazy<AuthService> authService) {
        this.authProvider = authProvider;
        this.notificationRepository = notificationRepository;
        this.authService = authService;
    }

    @Override
    public Response intercept(final Chain chain) throws IOException {
        final Request request = chain.request();
        final Request.Builder newBuilder = this.newAuthenticatedRequest(request);
        // The first attempt already carries the decorated headers; the undecorated request is kept
        // so a retry can be rebuilt with the new token.
        Response response = chain.proceed(newBuilder.build());

        if (!response.isSuccessful() && response.code() == 401) {
            synchronized (this.lock) {
                // Checking the token again inside the lock lets threads that queued behind a
                // finished refresh see the new valid token and skip their own refresh call.
                if (!this.authProvider.hasValidUserAccessToken() && !this.refreshing.get()) {
                    this.refreshing.set(true);

                    try {
                        final String refreshToken = this.authProvider.getRefreshToken();
                        final String pushChannelId = this.notificationRepository.getUserPushChannelId();

                        // With no refresh token no call is made, and unless the token is valid
                        // again the 401 response is returned as is.
                        if (isNonEmpty(refreshToken)) {
                            // execute() runs synchronously on the interceptor's thread; an
                            // unsuccessful reply or an empty body saves nothing, so the original
                            // 401 is returned.
                            final retrofit2.Response<AccessTokenVO> accessTokenVOResponse = this.authService.get()
                                    .refreshToken(new AuthRequest(refreshToken, pushChannelId))
                                    .execute();

                            if (accessTokenVOResponse.isSuccessful()) {
                                final AccessTokenVO accessToken = accessTokenVOResponse.body();

                                if (accessToken != null) {
                                    this.authProvider.saveUserAccessToken(accessToken);
                                }
                            }
                        }
                    } catch (final IOException e) {
                        // The 401 response is closed before rethrowing so its body is released;
                        // the caller gets the IOException from the refresh call.
                        response.close();
                        throw e;
                    } finally {
                        this.refreshing.set(false);
                    }
                }
            }

            // Checked outside the lock so that threads which skipped the refresh also retry once
            // another thread has saved a valid token; the old response is closed before proceeding
            // again.
            if (this.authProvider.hasValidUserAccessToken()) {
                response.close();
                response = chain.proceed(this.newAuthenticatedRequest(request).build());
            }
        }

        return response;
    }

    private Request.Builder newAuthenticatedRequest(final Request request) {
        final Request.Builder newBuilder;
        // Requests to hosts containing this substring pass through unchanged, with no Accept,
        // User-Agent or Authorization added.
        if (request.url().host().contains("amazon")) {
            newBuilder = request.newBuilder();
        } else {
            newBuilder = request.newBuilder()
                    .removeHeader("Accept")
                    .addHeader("Accept", ACCEPT_HEADER)
                    .removeHeader("User-Agent")
                    .addHeader("User-Agent", USER_AGENT);

            final String authToken = this.authProvider.getToken();

            if (authToken == null || authToken.isEmpty()) {
                // A missing token is reported but the request still goes out, only without an
                // Authorization header.
                Crashlytics.logException(new InvalidTokenException(TAG + ": newRequestWithHeaders authorization token is empty"));
            }

            if (authToken != null && !authToken.isEmpty()) {
                // An Authorization header already on the request is kept; the stored token is
                // added only when none is present.
                if (!isNonEmpty(request.header("Authorization"))) {
                    newBuilder.addHeader("Authorization", authToken);
                }
            }
        }

        return newBuilder;
    }

    private static boolean isNonEmpty(final String value) {
        return value != null && !value.isEmpty();
    }
}
