/*
 * Maps view events to view commands. A customer-service request is tracked first and then handed
 * to the view. Close just asks the view to close.
 */
package br.com.fendelin.inspection.presentation.notice

import br.com.fendelin.inspection.domain.notice.InspectionNoticeContract

class InspectionNoticePresenter(
    private val view: InspectionNoticeContract.IView,
    private val tracker: InspectionNoticeContract.ITracker) : InspectionNoticeContract.IPresenter {

    override fun onCallCustomerService() {
        tracker.trackCallToSchedulePhysicalInspection()
        view.callCustomerService()
    }

    override fun onClose() {
        view.close()
    }
}
