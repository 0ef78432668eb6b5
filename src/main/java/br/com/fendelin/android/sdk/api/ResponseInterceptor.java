/*
 * Turns HTTP error statuses into typed exceptions, and on 401 tries one token refresh and replays
 * the request. Each 4xx body is parsed into an ErrorVO with the shared GSON. A 401 triggers
 * refreshAndRetry, which exchanges the refresh token through LoginApi, saves the new access token
 * in AuthProvider and re-executes the request on the same client. That refresh call passes through
 * this interceptor too, so its failures come back as the exceptions thrown here and are mapped to
 * UnauthorizedException. client and loginApi must be assigned before the first request.
 */
package br.com.fendelin.android.sdk.api;

import br.com.fendelin.android.sdk.api.model.request.LoginVO;
import br.com.fendelin.repository.interfaces.NotificationRepository;
import br.com.fendelin.shared.AuthProvider;
import br.com.fendelin.shared.model.AccessTokenVO;
import br.com.fendelin.shared.model.ErrorVO;
import br.com.fendelin.shared.remote.exception.ClientException;
import br.com.fendelin.shared.remote.exception.ConversionException;
import br.com.fendelin.shared.remote.exception.ServerException;
import br.com.fendelin.shared.remote.exception.UnauthorizedException;

import com.google.gson.JsonParseException;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Catches and converts some common status errors into exceptions
 */
@SuppressWarnings("WeakerAccess")
final class ResponseInterceptor implements Interceptor {

    /**
     * Serialises refreshes across threads; the flag below guards against re-entry by the same
     * thread, which Java's reentrant monitor would otherwise let through.
     */
    private final Object lock = new Object();

    private final AtomicBoolean refreshing = new AtomicBoolean(false);

    /**
     * Assigned by FendelinApi after the client is built, because the client itself contains this
     * interceptor.
     */
    OkHttpClient client;

    LoginApi loginApi;

    private final AuthProvider authProvider;

    private NotificationRepository notificationRepository;

    public ResponseInterceptor(AuthProvider authProvider, NotificationRepository notificationRepository) {
        this.authProvider = authProvider;
        this.notificationRepository = notificationRepository;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);

        int code = response.code();
        // Statuses below 400 pass through untouched; only 4xx bodies are read, because only they
        // are expected to carry an ErrorVO.
        if (code >= 400 && code < 500) {
            final ResponseBody responseBody = response.body();
            try {
                // The error body is parsed before the 401 branch, so an unparseable 401 body ends
                // in ConversionException without any refresh attempt.
                ErrorVO errorVO = FendelinApi.GSON.fromJson(responseBody.charStream(), ErrorVO.class);
                if (code == 401) {
                    response = refreshAndRetry(request);
                    // A null result means no refresh ran, either because the refresh token is
                    // empty or because a refresh was already in progress on this thread, for
                    // example a nested 401 from the retried call.
                    if (response == null) {
                        throw new UnauthorizedException("Unauthorized exception", errorVO);
                    }
                } else {
                    throw new ClientException("HTTP Exception", code, errorVO);
                }
            } catch (JsonParseException ex) {
                throw new ConversionException("Could not parse error response", code);
            } finally {
                // This closes the original error body even when a retried response replaces it;
                // the retried response is returned open.
                responseBody.close();
            }
        } else if (code >= 500) {
            // Server errors carry no parsed body, so the response is closed before throwing.
            response.close();
            throw new ServerException("Server Exception", code);
        }

        return response;
    }

    private Response refreshAndRetry(Request request) throws IOException {

        Response response = null;
        synchronized (this.lock) {
            // The flag is reset in the finally block before the lock is released, so a thread that
            // was waiting on the lock finds it false and runs its own refresh.
            if (this.refreshing.compareAndSet(false, true)) {

                try {
                    String refreshToken = this.authProvider.getRefreshToken();
                    String pushChannelId = notificationRepository.getUserPushChannelId();

                    // With an empty refresh token nothing is attempted and null is returned, which
                    // the caller turns into UnauthorizedException.
                    if (!refreshToken.isEmpty()) {
                        LoginVO loginVO = new LoginVO(refreshToken, pushChannelId);
                        // The client token goes in as the Authorization header, and
                        // RequestInterceptor keeps it.
                        AccessTokenVO accessToken = this.loginApi.authenticate(this.authProvider.getClientToken(), loginVO)
                                .execute()
                                .body();

                        if (accessToken != null) {

                            this.authProvider.saveUserAccessToken(accessToken);
                            // The original request has no Authorization header from
                            // RequestInterceptor, which runs inside this one, so the replay goes
                            // through the chain again and receives the token saved just above.
                            response = this.client.newCall(request).execute();
                        } else {
                            throw new UnauthorizedException("Unauthorized Exception", null);
                        }
                    }
                } catch (ServerException | ConversionException e) {
                    throw new UnauthorizedException("Unauthorized Exception", null);
                } catch (ClientException e) {
                    throw new UnauthorizedException("Unauthorized Exception", e.getErrorVO());
                } finally {
                    this.refreshing.set(false);
                }
            }

            return response;
        }
    }
}
