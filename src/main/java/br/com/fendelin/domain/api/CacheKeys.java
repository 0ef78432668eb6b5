/*
 * Names for cached profile and policy detail entries.
 */
package br.com.fendelin.domain.api;

public enum CacheKeys {
    PROFILE_KEY,
    POLICIES_KEY,
    AUTO_POLICIES_DETAIL_KEY,
    HOME_POLICIES_DETAIL_KEY,
    LIFE_POLICIES_DETAIL_KEY
}
