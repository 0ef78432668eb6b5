/*
 * Groups the account screen's roles as nested interfaces. IPresenter takes lifecycle, Facebook
 * connect, activity result and change events. IView offers progress, error, Facebook button text
 * and change-password navigation. IInteractor exposes the Facebook operations as RxJava types, and
 * ITracker records account actions and Facebook connect outcomes.
 */
package br.com.fendelin.domain.account;

import android.content.Intent;
import android.support.annotation.NonNull;

import br.com.fendelin.domain.account.model.FacebookUser;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface AccountContract {

  interface IView {

    /**
     * Receives the button label to show for the current Facebook state.
     */
    void updateFacebookView(@NonNull String buttonText);

    void showProgress();

    void hideProgress();

    void showFacebookError();

    void openChangePassword();

  }

  interface IPresenter {
    void onViewCreated();

    void onFacebookConnect();

    /**
     * Forwards the platform's activity result; the data Intent may be null.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onChangedPassword();

    void onChangedCard();

    void onChangedPhone();

    void onChangedEmail();

    void onChangedName();

    void onViewDestroyed();
  }

  /**
   * Results come back as RxJava Completable or Single values for the caller to subscribe to.
   */
  interface IInteractor {
    Completable connectWithFacebook();

    Single<FacebookUser> fetchFacebookUserFromToken();

    Completable saveFacebookUser(@NonNull FacebookUser facebookUser);

    Single<Boolean> isConnectedWithFacebook();
  }

  interface ITracker {

    void trackChangeName();

    void trackChangeEmail();

    void trackChangePhone();

    void trackCreditCardChangeOpen();

    void trackFacebookConnect();

    void trackFacebookConnectSuccess();

    void trackFacebookConnectFail();
  }
}
