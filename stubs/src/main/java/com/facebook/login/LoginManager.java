/*
 * Stand-in for the Facebook SDK's com.facebook.login.LoginManager (facebook-common 4.42.0; every
 * other class of the SDK is the served one). Facebook's sign-in needs Facebook's app or its web
 * login, which these machines lack. This one signs in with the account that Facebook's app keeps
 * on the phone (Android's AccountManager, type com.facebook.auth.login, with its access token and
 * the user_id in its data): that token becomes the SDK's current access token and goes to the
 * registered callback. No such account: the login is cancelled, as when the user leaves Facebook's
 * dialog.
 */
package com.facebook.login;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookSdk;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;

public class LoginManager {

    public static final String ACCOUNT_TYPE = "com.facebook.auth.login";
    public static final String USER_ID = "user_id";

    private static LoginManager instance;

    private FacebookCallback<LoginResult> callback;

    LoginManager() {
    }

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    /** The callback of the next login (one at a time, as the SDK's per callback manager). */
    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        AccountManager accounts = AccountManager.get(activity);
        Account[] found = accounts.getAccountsByType(ACCOUNT_TYPE);
        String token = found.length == 0 ? null : accounts.peekAuthToken(found[0], ACCOUNT_TYPE);
        if (token == null) {
            if (callback != null) callback.onCancel();
            return;
        }
        AccessToken accessToken = new AccessToken(token, FacebookSdk.getApplicationId(),
                accounts.getUserData(found[0], USER_ID), permissions, null,
                AccessTokenSource.FACEBOOK_APPLICATION_SERVICE, null, null, null);
        AccessToken.setCurrentAccessToken(accessToken);
        if (callback != null) {
            callback.onSuccess(new LoginResult(accessToken, new HashSet<>(permissions), Collections.<String>emptySet()));
        }
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
