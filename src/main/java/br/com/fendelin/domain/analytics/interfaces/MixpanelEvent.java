/*
 * Contract for tracked events: getMixpanelKey names the event's string resource.
 */
package br.com.fendelin.domain.analytics.interfaces;

import android.support.annotation.StringRes;

public interface MixpanelEvent {

    @StringRes
    int getMixpanelKey();
}
