/*
 * Stores one push channel id string in SharedPreferences under a fixed key and reads it back.
 */
package br.com.fendelin.repository;

import android.content.SharedPreferences;

import br.com.fendelin.repository.interfaces.NotificationRepository;

public class NotificationRepositoryImpl implements NotificationRepository {

    public static final String PUSH_CHANNEL_ID = "occupation";

    private final SharedPreferences preferences;

    public NotificationRepositoryImpl(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public void saveUserPushChannelId(String occupation) {
        // apply writes to disk in the background but updates the in-memory value at once, so a
        // read right after sees the new id.
        preferences.edit().putString(PUSH_CHANNEL_ID, occupation).apply();
    }

    @Override
    public String getUserPushChannelId() {
        // Returns null when no id has been saved.
        return preferences.getString(PUSH_CHANNEL_ID, null);
    }
}
