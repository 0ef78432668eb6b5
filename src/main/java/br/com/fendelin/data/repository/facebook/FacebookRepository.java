/*
 * Contract for Facebook login, fetching the profile from the Graph API, registering the connected
 * user with the backend, and querying the token and session state. getToken may return null when
 * no token is available.
 */
package br.com.fendelin.data.repository.facebook;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import br.com.fendelin.data.repository.facebook.model.account.AccountGraphResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface FacebookRepository {

    Completable connectWithReadPermissions(@NonNull List<String> permissions);

    Single<AccountGraphResponse> fetchUserFromUrl(@NonNull String permissions);

    Completable saveFacebookConnectedUser(String uid, String name, String email, String birthDate);

    boolean isLogged();

    void logout();

    boolean hasTokenExpired();

    boolean wasFacebookUserAlreadySent();

    @Nullable
    String getToken();
}
