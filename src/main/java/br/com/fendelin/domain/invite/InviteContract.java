/*
 * Declares the invite screen's roles: the interactor supplies data and app availability, the
 * presenter reacts to view lifecycle and button clicks, the view renders descriptions and opens
 * share targets, and the tracker records analytics. Each share channel has its own interactor
 * fetch, presenter click and view opener.
 */
package br.com.fendelin.domain.invite;

import android.support.annotation.NonNull;

import br.com.fendelin.domain.model.Invite;

import io.reactivex.Single;

public interface InviteContract {

    interface IInteractor {

	    /**
	     * Chooses which invite description the view shows: showDefault, showWithDiscount or
	     * showWithCredit.
	     */
	    enum InviteDescriptionType {
        	DEFAULT,
        	WITH_DISCOUNT,
        	WITH_CREDIT
        }

        /**
         * A Single, because in InviteInteractor the logged-in case waits for user data.
         */
        Single<InviteDescriptionType> getInviteDescription();

        boolean isWhatsAppEnabled();

	    boolean isMessengerEnabled();

        Single<Invite> getInviteForMessenger();

        Single<Invite> getInviteForDefaultShare();

	    Single<Invite> getInviteForWhatsApp();
    }

    interface IPresenter {

	    void onViewShown();

        void onInviteMessengerClicked();

	    void onInviteDefaultShareClicked();

	    void onInviteWhatsAppClicked();

        void onViewGone();
    }

    interface IView {

	    void enableMessengerInvite(boolean enabled);

	    void enableWhatsAppInvite(boolean enabled);

	    void showDefaultInviteDescription();

	    void showWithDiscountInviteDescription();

	    void showWithCreditInviteDescription();

        void openWhatsAppWithInviteMessage(Invite invite);

        void openDefaultShareWithInviteMessage(Invite invite);

	    void openMessengerWithInviteMessage(Invite invite);
    }

    interface ITracker {

        void trackAppInvite(@NonNull String appName);

        void trackCloseInvite();
    }
}
