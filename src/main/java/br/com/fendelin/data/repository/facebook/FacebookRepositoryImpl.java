/*
 * Bridges the Facebook SDK's callback-based login and token state into RxJava types and a Retrofit
 * service. Login registers a result callback on the CallbackManager and then starts the SDK flow.
 * The host activity must therefore forward its activity results to that manager for the
 * Completable to finish. Profile fetches build a Graph API URL from the caller's field list and
 * the token chosen by getToken, and save the picture URL into SessionData on the way. Token lookup
 * prefers a non-empty token stored in SessionData over the SDK's current token.
 */
package br.com.fendelin.data.repository.facebook;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import br.com.fendelin.data.repository.facebook.model.account.AccountGraphResponse;
import br.com.fendelin.data.repository.facebook.model.connect.FacebookConnectRequest;
import br.com.fendelin.shared.cache.SessionData;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.List;

public class FacebookRepositoryImpl implements FacebookRepository {

    final String tag = FacebookRepositoryImpl.class.getSimpleName();
    final Activity activity;
    final LoginManager loginManager;
    final CallbackManager callbackManager;
    private final FacebookService facebookService;
    final SessionData sessionData;

    public FacebookRepositoryImpl(Activity activity,
                                  LoginManager loginManager,
                                  CallbackManager callbackManager,
                                  FacebookService facebookService,
                                  SessionData sessionData) {
        this.activity = activity;
        this.loginManager = loginManager;
        this.callbackManager = callbackManager;
        this.facebookService = facebookService;
        this.sessionData = sessionData;
    }

    @Override
    public Completable connectWithReadPermissions(@NonNull final List<String> permissions) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(final CompletableEmitter emitter) {
                // The callback must be registered before logInWithReadPermissions, so that the
                // result reaching the CallbackManager finds a listener. A cancel becomes
                // CanceledFacebookAuthException, and SDK errors pass through unchanged.
                loginManager.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        if (!emitter.isDisposed()) emitter.onComplete();
                    }

                    @Override
                    public void onCancel() {
                        if (!emitter.isDisposed())
                            emitter.onError(
                                new CanceledFacebookAuthException(tag + ": Login canceled."));
                    }

                    @Override
                    public void onError(FacebookException error) {
                        if (!emitter.isDisposed()) emitter.onError(error);
                    }
                });
                loginManager.logInWithReadPermissions(activity, permissions);
            }
        });
    }

    @Override
    public Single<AccountGraphResponse> fetchUserFromUrl(@NonNull String permissions) {
        // The token may come from SessionData, so the request can run even when the SDK holds no
        // current token.
        String accessToken = getToken();
        if (accessToken != null) {
            return facebookService.getUserFacebookAccount(
                "https://graph.facebook.com/me?fields=" + permissions + "&"
                    + "access_token=" + accessToken)
                .map(new Function<AccountGraphResponse, AccountGraphResponse>() {
                    @Override
                    public AccountGraphResponse apply(AccountGraphResponse response)
                        throws Exception {
                        // A null anywhere along the picture chain throws inside map, and the
                        // Single fails with that error.
                        sessionData.setProfileImageUrl(response.getPicture().getData().getUrl());
                        return response;
                    }
                });
        } else {
            // With no token, no request is made, and this Single from an empty Observable fails
            // with NoSuchElementException.
            return Single.fromObservable(Observable.<AccountGraphResponse>empty());
        }
    }

    @Override
    public Completable saveFacebookConnectedUser(String uid,
                                                 String name,
                                                 String email,
                                                 String birthDate) {
        // Posts the four values to the backend; nothing is stored locally here.
        return facebookService.connectUserFacebook(
            new FacebookConnectRequest(uid, name, email, birthDate));
    }

    @Override
    public boolean isLogged() {
        return AccessToken.getCurrentAccessToken() != null;
    }

    @Override
    public void logout() {
        loginManager.logOut();
    }

    @Override
    public boolean wasFacebookUserAlreadySent() {
        // A token stored in SessionData counts as proof that the user was already sent, whatever
        // the SDK's state.
        return sessionData.getFacebookAccessToken() != null;
    }

    @Override
    public boolean hasTokenExpired() {
        // Returns false when the SDK has no token, so a logged-out user is not reported as
        // expired.
        return AccessToken.getCurrentAccessToken() != null
            && AccessToken.getCurrentAccessToken().isExpired();
    }

    @Nullable
    @Override
    public String getToken() {
        String accessTokenSavedOnSession = sessionData.getFacebookAccessToken();
        AccessToken fbToken = AccessToken.getCurrentAccessToken();
        String accessTokenOnSdk = fbToken != null ? fbToken.getToken() : null;
        // Example: if the session value is null or empty and the SDK holds abc, the result is abc.
        // If the session holds xyz, the result is xyz whatever the SDK holds. If both are absent,
        // the result is null.
        return (accessTokenSavedOnSession == null || accessTokenSavedOnSession.isEmpty())
            ? accessTokenOnSdk
            : accessTokenSavedOnSession;
    }
}
