/*
 * Sends a "Notification Click" analytics event each time the tracker is told a notification was
 * clicked. The event goes through the analytics instance inherited from FeatureTracker.
 */
package br.com.fendelin.domain.notification

import android.content.res.Resources

import br.com.fendelin.shared.domain.tracking.FeatureTracker
import br.com.fendelin.shared.domain.tracking.IAnalytics
import br.com.fendelin.shared.domain.tracking.PlatformEvent

class NotificationCenterTracker(resources: Resources, analytics: IAnalytics) :
    FeatureTracker(resources, analytics), NotificationCenterContract.ITracker {
    override fun trackNotificationClicked(identifier: String?) {
        analytics.track(NotificationClickedEvent(identifier))
    }

    private class NotificationClickedEvent(identifier: String?) : PlatformEvent(EVENT_NAME) {
        companion object {
            private val EVENT_NAME: String = "Notification Click"
            private val IDENTIFIER_KEY: String = "Identifier"
            private val IDENTIFIER_UNDEFINED: String = "UNDEFINED"
        }

        init {
            // A null identifier is reported as "UNDEFINED", so the Identifier parameter is always
            // present.
            addParameter(IDENTIFIER_KEY, identifier ?: IDENTIFIER_UNDEFINED)
        }
    }
}
