/*
 * Wraps the two Retrofit interfaces behind one object that callers use for remote requests. Most
 * methods forward straight to the ServiceApi proxy. logout instead reads the session token from
 * AuthProvider and the push channel ID from NotificationRepository, then builds a revoke call on
 * LoginApi. Each method returns a Call that has not been executed, so the caller decides when and
 * on which thread it runs, while headers and status handling come from the interceptors on the
 * shared client.
 */
package br.com.fendelin.android.sdk.api;

import br.com.fendelin.android.sdk.api.model.AutoPolicyDetailVO;
import br.com.fendelin.android.sdk.api.model.HomePolicyDetailVO;
import br.com.fendelin.android.sdk.api.model.LifePolicyDetailVO;
import br.com.fendelin.android.sdk.api.model.request.ChangePasswordVO;
import br.com.fendelin.android.sdk.api.model.request.ChangeProfileVO;
import br.com.fendelin.android.sdk.api.model.request.LogoutRequest;
import br.com.fendelin.repository.interfaces.NotificationRepository;
import br.com.fendelin.shared.AuthProvider;
import br.com.fendelin.shared.exception.InvalidTokenException;

import com.crashlytics.android.Crashlytics;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.http.Body;

/**
 * Wrapper/Façade class for all the remote APIs
 */
public final class Api implements ServiceApi {

    /**
     * Prefixes the messages of the non-fatal exceptions reported to Crashlytics, so reports show
     * which class logged them.
     */
    private static final String logTag = Api.class.getCanonicalName();

    private final ServiceApi serviceApi;

    private final LoginApi loginApi;

    private final AuthProvider authProvider;

    private NotificationRepository notificationRepository;

    /**
     * Package-private: only FendelinApi builds this, passing the same AuthProvider and
     * NotificationRepository it gives to the interceptors.
     */
    Api(ServiceApi serviceApi, LoginApi loginApi, AuthProvider authProvider, NotificationRepository notificationRepository) {
        this.serviceApi = serviceApi;
        this.loginApi = loginApi;
        this.authProvider = authProvider;
        this.notificationRepository = notificationRepository;
    }

    /**
     * Logout from the API
     */
    public Call<Void> logout() throws IOException {

        String authorizationToken = authProvider.getToken();
        String pushToken = notificationRepository.getUserPushChannelId();
        Call<Void> request = null;
        // With no non-empty authorization token there is no session to revoke, so no call is built
        // and the method returns null; callers must check for null before executing.
        if (authorizationToken != null && !authorizationToken.isEmpty()) {

            String refreshToken = authProvider.getRawUserToken();

            // The revoke body pairs the value from getRawUserToken with the push channel ID read
            // above; the authorization token itself only gates this branch and is attached as a
            // header by RequestInterceptor.
            LogoutRequest logoutRequest = new LogoutRequest(refreshToken, pushToken);
            request = this.loginApi.revokeToken(logoutRequest);
        } else {
            // The missing token is reported to Crashlytics rather than thrown, so logout does not
            // fail at this point.
            InvalidTokenException exception = new InvalidTokenException(logTag + ": logout authorization token is empty");
            Crashlytics.logException(exception);
        }
        return request;
    }

    /**
     * This and the following overrides forward unchanged to the Retrofit proxy, so paths and
     * parameters are defined only in ServiceApi.
     */
    @Override
    public Call<Void> changeProfile(@Body ChangeProfileVO changeProfileVO) {
        return this.serviceApi.changeProfile(changeProfileVO);
    }

    @Override
    public Call<Void> changePassword(@Body ChangePasswordVO passwordVO) {
        return this.serviceApi.changePassword(passwordVO);
    }

    @Override
    public Call<HomePolicyDetailVO> getHomePolicyDetail(String policyNumber) {
        return this.serviceApi.getHomePolicyDetail(policyNumber);
    }

    @Override
    public Call<LifePolicyDetailVO> getLifePolicyDetail(String policyNumber) {
        return this.serviceApi.getLifePolicyDetail(policyNumber);
    }

    @Override
    public Call<AutoPolicyDetailVO> getAutoPolicyDetail(String policyNumber) {
        return this.serviceApi.getAutoPolicyDetail(policyNumber);
    }
}
