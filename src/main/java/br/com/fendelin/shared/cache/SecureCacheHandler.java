/*
 * Backs CacheHandler with SecurePreferences; each write opens its own editor and applies one
 * change.
 */
package br.com.fendelin.shared.cache;

import br.com.fendelin.shared.preference.SecurePreferences;

public class SecureCacheHandler implements CacheHandler {
    private SecurePreferences preferences;

    public SecureCacheHandler(SecurePreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public String get(String key) {
        // Passing null as the default makes a missing key return null instead of a placeholder
        // value.
        return preferences.getString(key, null);
    }

    @Override
    public void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    @Override
    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }

    @Override
    public void clear() {
        preferences.edit().clear().apply();
    }

}
