/*
 * Clears a CacheHandler when the major.minor part of the current version differs from the stored
 * version.
 */
package br.com.fendelin.shared.cache;

public class CacheManager {

    private final String storedVersion;
    private final String currentVersion;
    private final CacheHandler cacheHandler;

    public CacheManager(CacheHandler cacheHandler, String storedVersion, String currentVersion) {
        this.storedVersion = storedVersion;
        this.currentVersion = currentVersion;
        this.cacheHandler = cacheHandler;

    }

    public boolean clearCacheOnUpdateIfNeeded() {
        boolean cleared = false;
        // Only the first two dot-separated parts count: "3.2.7" becomes "3.2", so a stored "3.1"
        // clears the cache and a stored "3.2" keeps it; a version with no dot clears nothing and
        // returns false.
        String[] versions = this.currentVersion.split("\\.");
        if (versions.length >= 2) {
            String major_versions = String.format("%s.%s", versions[0], versions[1]);
            if (!major_versions.equals(this.storedVersion)) {
                cleared = true;
                cacheHandler.clear();
            }
        }
        return cleared;
    }

}
