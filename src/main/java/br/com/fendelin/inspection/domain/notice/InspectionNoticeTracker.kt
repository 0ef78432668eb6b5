/*
 * Records analytics for the inspection notice screen. Its one event is a PlatformEvent named by a
 * private constant, posted through the analytics object inherited from FeatureTracker.
 */
package br.com.fendelin.inspection.domain.notice

import android.content.res.Resources
import br.com.fendelin.shared.domain.tracking.FeatureTracker
import br.com.fendelin.shared.domain.tracking.IAnalytics
import br.com.fendelin.shared.domain.tracking.PlatformEvent

class InspectionNoticeTracker(
    resources: Resources,
    analytics: IAnalytics
) : FeatureTracker(resources, analytics), InspectionNoticeContract.ITracker {

    override fun trackCallToSchedulePhysicalInspection() {
        analytics.track(PlatformEvent(PHYSICAL_INSPECTION_SCHEDULE))
    }

    companion object {
        private const val PHYSICAL_INSPECTION_SCHEDULE = "Physical Inspection Schedule"
    }
}
