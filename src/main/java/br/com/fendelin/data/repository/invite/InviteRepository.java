/*
 * Supplies share invitations as single-value streams, with one method for each channel (Messenger,
 * default share, WhatsApp) and each login state.
 */
package br.com.fendelin.data.repository.invite;

import io.reactivex.Single;

public interface InviteRepository {

  Single<InviteResponse> getInviteForMessengerWhenUserLogged();

  Single<InviteResponse> getInviteForDefaultShareWhenUserLogged();

  Single<InviteResponse> getInviteForWhatsAppWhenUserLogged();

  Single<InviteResponse> getInviteForMessengerWhenUserNotLogged();

  Single<InviteResponse> getInviteForDefaultShareWhenUserNotLogged();

  Single<InviteResponse> getInviteForWhatsAppWhenUserNotLogged();
}
