/*
 * Implements the account interactor on top of FacebookRepository. Connecting requests the
 * public_profile and email read permissions only when there is no valid logged-in session.
 * Fetching builds a FacebookUser from the requested profile fields plus the current token, and
 * saving forwards the user's fields unless the repository reports one was already sent. Several of
 * these checks run when the method is called rather than when the returned Rx value is subscribed.
 */
package br.com.fendelin.domain.account;

import android.support.annotation.NonNull;

import br.com.fendelin.data.repository.facebook.FacebookRepository;
import br.com.fendelin.domain.account.model.FacebookUser;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Arrays;
import java.util.List;

public class AccountInteractorImpl implements AccountContract.IInteractor {

    final FacebookRepository facebookRepository;
    final List<String> facebookPermissions = Arrays.asList("public_profile", "email");
    /**
     * Field list passed to fetchUserFromUrl: id, name and a large picture.
     */
    private final String userFields = "id,name,picture.type(large)";

    public AccountInteractorImpl(FacebookRepository facebookRepository) {
        this.facebookRepository = facebookRepository;
    }

    @Override
    public Completable connectWithFacebook() {
        // The session check comes from a Single.just value, so it reflects the state at the time
        // of this call, not at subscription.
        return isConnectedWithFacebook().flatMapCompletable(connected -> {
            if (!connected) {
                return facebookRepository.connectWithReadPermissions(facebookPermissions);
            }
            return Completable.complete();
        });
    }

    @Override
    public Single<FacebookUser> fetchFacebookUserFromToken() {
        // getToken is read inside map, so the token attached is the one current when the response
        // arrives.
        return facebookRepository.fetchUserFromUrl(userFields).map(response -> FacebookUser
            .fromResponse(response, facebookRepository.getToken()));
    }

    @Override
    public Completable saveFacebookUser(@NonNull FacebookUser facebookUser) {
        // Checked at call time. When a user was already sent, the returned Completable completes
        // without saving.
        if (!facebookRepository.wasFacebookUserAlreadySent()) {
            return facebookRepository.saveFacebookConnectedUser(facebookUser.getId(), facebookUser.getImageUrl(),
                facebookUser.getName(), facebookUser.getToken());
        }
        return Completable.complete();
    }

    @Override
    public Single<Boolean> isConnectedWithFacebook() {
        // True only when logged in and the token has not expired. The value is computed
        // immediately and wrapped, so every subscription sees that same result.
        return Single.just(facebookRepository.isLogged() && !facebookRepository.hasTokenExpired());
    }
}
