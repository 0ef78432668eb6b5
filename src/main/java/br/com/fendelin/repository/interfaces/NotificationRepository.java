/*
 * Stores and reads back the user's push channel identifier through plain synchronous calls.
 */
package br.com.fendelin.repository.interfaces;

public interface NotificationRepository {
    String getUserPushChannelId();

    void saveUserPushChannelId(String userPushChannelId);
}
