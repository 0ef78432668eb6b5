/*
 * User data MixpanelTracker identifies by id and saves to the profile.
 */
package br.com.fendelin.domain.analytics.interfaces;

public interface MixpanelIdentity {

    String getEmail();

    String getName();

    String getId();
}
