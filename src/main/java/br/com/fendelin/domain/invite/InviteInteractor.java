/*
 * Supplies invite content and options, with each answer depending on whether the user is logged
 * in. For each channel, the invite is fetched from the repository method for the current login
 * state and mapped into an Invite. Channel availability comes from installed-app checks. The
 * description type is DEFAULT when logged out; when logged in, the user's prepaid card decides
 * between WITH_CREDIT and WITH_DISCOUNT.
 */
package br.com.fendelin.domain.invite;

import android.support.annotation.NonNull;

import br.com.fendelin.data.repository.invite.InviteRepository;
import br.com.fendelin.data.repository.invite.InviteResponse;
import br.com.fendelin.domain.model.Invite;
import br.com.fendelin.repository.interfaces.UserRepository;
import br.com.fendelin.shared.AuthProvider;
import br.com.fendelin.ui.util.AppInstalledInfo;

import io.reactivex.Single;

public class InviteInteractor implements InviteContract.IInteractor {

    private final AppInstalledInfo appInstalledInfo;
    private final AuthProvider authProvider;
    private final InviteRepository inviteRepository;
    private final UserRepository userRepository;

    public InviteInteractor(@NonNull AppInstalledInfo appInstalledInfo,
                            @NonNull AuthProvider authProvider,
                            @NonNull InviteRepository inviteRepository,
                            @NonNull UserRepository userRepository) {
        this.appInstalledInfo = appInstalledInfo;
        this.authProvider = authProvider;
        this.inviteRepository = inviteRepository;
        this.userRepository = userRepository;
    }

	@Override
	public Single<InviteDescriptionType> getInviteDescription() {
		if (authProvider.isLogged()) {
			// firstOrError takes only the first emitted user and fails the Single if the stream
			// completes without one.
			return userRepository.getUser()
                    .firstOrError()
                    .flatMap(user -> user.hasPrepaidCardAvailable()
                            ? Single.just(InviteDescriptionType.WITH_CREDIT)
                            : Single.just(InviteDescriptionType.WITH_DISCOUNT));
		} else {
			return Single.just(InviteDescriptionType.DEFAULT);
		}
	}

	@Override
	public boolean isWhatsAppEnabled() {
		return appInstalledInfo.isWhatsAppInstalled();
	}

	@Override
	public boolean isMessengerEnabled() {
		return appInstalledInfo.isMessengerInstalled();
	}

	/**
	 * Read on each call, so a login between calls changes which repository method the next fetch
	 * uses.
	 */
	private boolean isLoggedIn() {
		return authProvider.isLogged();
	}

	@Override
	public Single<Invite> getInviteForMessenger() {
		final Single<InviteResponse> inviteResponseSingle = isLoggedIn() ?
				inviteRepository.getInviteForMessengerWhenUserLogged() :
				inviteRepository.getInviteForMessengerWhenUserNotLogged();
		return inviteResponseSingle.map(InviteInteractor::toInvite);
	}

    @Override
    public Single<Invite> getInviteForDefaultShare() {
        final Single<InviteResponse> inviteResponseSingle = isLoggedIn() ?
                inviteRepository.getInviteForDefaultShareWhenUserLogged() :
                inviteRepository.getInviteForDefaultShareWhenUserNotLogged();
        return inviteResponseSingle.map(InviteInteractor::toInvite);
    }

	@Override
	public Single<Invite> getInviteForWhatsApp() {
		final Single<InviteResponse> inviteResponseSingle = isLoggedIn() ?
				inviteRepository.getInviteForWhatsAppWhenUserLogged() :
				inviteRepository.getInviteForWhatsAppWhenUserNotLogged();
		return inviteResponseSingle.map(InviteInteractor::toInvite);
	}

    /**
     * Copies title, message and url in that order. Package-visible, so it can be called without a
     * repository.
     */
    static Invite toInvite(InviteResponse inviteResponse) {
        return Invite.create(inviteResponse.title(),
                inviteResponse.message(),
                inviteResponse.url());
    }
}
