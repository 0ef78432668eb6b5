/*
 * Sends runtime permission requests and their results over the activity event bus as
 * FeaturePermissionEvent objects. A request is posted when calling or dialing is needed, and the
 * matching result is posted again once the system replies. Posting is skipped when no event is
 * found.
 */
package br.com.fendelin.util;

import br.com.fendelin.ui.base.event.activity.ActivityEventBusHandler;
import br.com.fendelin.ui.base.event.activity.FeaturePermissionEvent;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean
public class PermissionManager {

    @Bean
    ActivityEventBusHandler activityEventBusHandler;

    public void callOrDial() {
        // The event bus creates the permission event for the call request; only a non-null event
        // is posted.
        FeaturePermissionEvent featurePermissionEvent = activityEventBusHandler.getActivityEventBus().requestPermissions(FeaturePermissionEvent.MAKE_CALL_PERMISSION_REQUEST);
        postEvent(featurePermissionEvent);
    }

    public void onRequestPermissionResult(final int requestCode, final String[] permissions, final int[] grantResults) {

        // Ignores empty or mismatched results, which can arrive when the permission dialog is
        // cancelled.
        if (grantResults.length > 0 && permissions.length == grantResults.length) {
            // Matches the system callback back to its feature event through the request code.
            FeaturePermissionEvent featurePermissionEvent = FeaturePermissionEvent.getByRequestCode(requestCode);
            featurePermissionEvent.setGrantResults(grantResults);
            postEvent(featurePermissionEvent);
        }
    }

    private void postEvent(FeaturePermissionEvent featurePermissionEvent) {

        // Makes posting a no-op when no event matched.
        if (featurePermissionEvent != null) {
            activityEventBusHandler.getActivityEventBus().post(featurePermissionEvent);
        }
    }
}
