/*
 * Groups the view, presenter and tracker roles of the inspection notice screen.
 */
package br.com.fendelin.inspection.domain.notice

interface InspectionNoticeContract {

    interface IView {

        fun callCustomerService()

        fun close()
    }

    interface IPresenter {

        fun onCallCustomerService()

        fun onClose()
    }

    interface ITracker {

        fun trackCallToSchedulePhysicalInspection()
    }
}
