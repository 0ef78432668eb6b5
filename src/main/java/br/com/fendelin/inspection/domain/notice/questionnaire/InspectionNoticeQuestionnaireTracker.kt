/*
 * Turns questionnaire outcomes into analytics events: success with the rating and an optional
 * comment, negative with the motive, and a plain sent event. Each is posted through the analytics
 * object inherited from FeatureTracker.
 */
package br.com.fendelin.inspection.domain.notice.questionnaire

import android.content.res.Resources
import br.com.fendelin.shared.domain.tracking.FeatureTracker
import br.com.fendelin.shared.domain.tracking.IAnalytics
import br.com.fendelin.shared.domain.tracking.PlatformEvent

class InspectionNoticeQuestionnaireTracker(
    resources: Resources,
    analytics: IAnalytics
) : FeatureTracker(resources, analytics), InspectionNoticeQuestionnaireContract.ITracker {

    override fun trackInspectionSuccess(rating: Int, comment: String) {
        analytics.track(PhysicalInspectionSuccess(rating, comment))
    }

    override fun trackInspectionNegative(motive: String) {
        analytics.track(PhysicalInspectionNegative(motive))
    }

    override fun trackInspectionSent() {
        analytics.track(PlatformEvent(PHYSICAL_INSPECTION_SENT))
    }

    /**
     * Parameters are added in init, so the event is already complete when it is built and handed
     * to track.
     */
    class PhysicalInspectionSuccess(rating: Int, comment: String) :
        PlatformEvent(PHYSICAL_INSPECTION_SUCCESS) {

        /**
         * These keys must stay above init: initializers and init run in declaration order, so if
         * the keys were moved below, init would read them as null.
         */
        val RATING_KEY = "Rating"
        val RATING_COMMENTS = "Comments"

        init {
            addParameter(RATING_KEY, rating)

            // An empty comment adds no Comments parameter and only Rating is sent.
            if (comment.isNotEmpty()) {
                addParameter(RATING_COMMENTS, comment)
            }
        }
    }

    class PhysicalInspectionNegative(motive: String) :
        PlatformEvent(PHYSICAL_INSPECTION_NEGATIVE) {

        val MOTIVE_KEY = "Motive"

        init {
            // The motive is added even when it is empty.
            addParameter(MOTIVE_KEY, motive)
        }
    }

    companion object {
        private const val PHYSICAL_INSPECTION_SUCCESS = "Physical Inspection Success"
        private const val PHYSICAL_INSPECTION_NEGATIVE = "Physical Inspection Negative"

        private const val PHYSICAL_INSPECTION_SENT = "Physical Inspection Sent"
    }
}
