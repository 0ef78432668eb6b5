/*
 * Builds invitation texts from Android string resources for each share channel. When the user is
 * logged in, the first user emitted by UserRepository supplies the referral link as the url.
 * Otherwise every field, url included, comes from resources and is wrapped in an already-completed
 * Single. All responses go through createResponse, which rejects null values.
 */
package br.com.fendelin.data.repository.invite;

import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import br.com.fendelin.R;
import br.com.fendelin.repository.interfaces.UserRepository;

import io.reactivex.Single;

public class InviteRepositoryImpl implements InviteRepository {

  private Resources resources;
  private UserRepository userRepository;

  public InviteRepositoryImpl(@NonNull Resources resources, @NonNull UserRepository userRepository) {
    this.resources = resources;
    this.userRepository = userRepository;
  }

  @Override
  public Single<InviteResponse> getInviteForMessengerWhenUserLogged() {
    // firstOrError takes only the first user and fails the Single if the user stream completes
    // empty; the resources are read when that user arrives, not when the method is called.
    return userRepository.getUser().firstOrError()
        .map(user -> createResponse(
            getString(R.string.invite_title_messenger_when_logged),
            getString(R.string.invite_message_when_logged),
            user.getReferralLink()
        ));
  }

  @Override
  public Single<InviteResponse> getInviteForDefaultShareWhenUserLogged() {
    return userRepository.getUser().firstOrError()
        .map(user -> createResponse(
            getString(R.string.invite_title_default_share_when_logged),
            getString(R.string.invite_message_when_logged),
            user.getReferralLink()
        ));
  }

  @Override
  public Single<InviteResponse> getInviteForWhatsAppWhenUserLogged() {
    return userRepository.getUser().firstOrError()
        .map(user -> createResponse(
            getString(R.string.invite_title_whatsapp_when_not_logged),
            getString(R.string.invite_message_when_logged),
            user.getReferralLink()
        ));
  }

  @Override
  public Single<InviteResponse> getInviteForMessengerWhenUserNotLogged() {
    // Unlike the logged-in variants, these strings are read at once when the method is called,
    // before anyone subscribes.
    String message = getString(R.string.invite_message_when_not_logged);
    return Single.just(createResponse(
        getString(R.string.invite_title_messenger_when_not_logged),
        message,
        getString(R.string.invite_url_messenger_when_not_logged)));
  }

  @Override
  public Single<InviteResponse> getInviteForDefaultShareWhenUserNotLogged() {
    return Single.just(createResponse(
        getString(R.string.invite_title_default_share_when_not_logged),
        getString(R.string.invite_message_when_not_logged),
        getString(R.string.invite_url_default_when_not_logged)));
  }

  @Override
  public Single<InviteResponse> getInviteForWhatsAppWhenUserNotLogged() {
    return Single.just(createResponse(
        getString(R.string.invite_title_whatsapp_when_not_logged),
        getString(R.string.invite_message_when_not_logged),
        getString(R.string.invite_url_whatsapp_when_not_logged)));
  }

  @NonNull
  final String getString(@StringRes int resourceId) {
    return resources.getString(resourceId);
  }

  @NonNull
  static InviteResponse createResponse(@NonNull String title, @NonNull String message,
      @NonNull String url) {
    return InviteResponse.create(title, message, url);
  }

}
