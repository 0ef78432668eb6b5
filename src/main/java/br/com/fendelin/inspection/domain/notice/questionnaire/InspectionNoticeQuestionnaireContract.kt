/*
 * Defines the roles of the inspection questionnaire screen. The view toggles the done and not-done
 * containers, the send button, loading and three success screens. The presenter receives
 * lifecycle, answer and send events. The interactor submits a finished inspection, and the tracker
 * records the outcomes.
 */
package br.com.fendelin.inspection.domain.notice.questionnaire

import br.com.fendelin.inspection.presentation.upload.widget.YesNoQuestionView
import io.reactivex.Completable

interface InspectionNoticeQuestionnaireContract {

    interface IView {

        fun showInspectionDoneContainer()

        fun hideInspectionDoneContainer()

        fun showInspectionNotDoneContainer()

        fun hideInspectionNotDoneContainer()

        fun showSendButton()

        fun hideSendButton()

        fun showLoading()

        fun hideLoading()

        fun showErrorRetry()

        fun showSuccessScreenInspectionDone()

        fun showSuccessScreenNotScheduledInspection()

        fun showSuccessScreenScheduledInspection()

        fun enableSendButton()

        fun disableSendButton()

        fun resetInspectionNotDoneReason()

        fun resetInspectionDoneRating()

        fun resetInspectionDoneComment()
    }

    interface IPresenter {

        fun onViewShown()

        fun onViewGone()

        fun onInspectionStatusChange(answer: YesNoQuestionView.Answer)

        /**
         * The rating arrives here as a Float, but onSendInspection, the interactor and the tracker
         * all take it as an Int.
         */
        fun onInspectionDoneRatingSelected(rating: Float)

        fun onInspectionNotDoneReason()

        /**
         * Carries the fields of the done branch (rating, comment) and the not-done branch
         * (scheduledInspection, motive) together in one call.
         */
        fun onSendInspection(
            answer: YesNoQuestionView.Answer,
            rating: Int,
            comment: String,
            scheduledInspection: Boolean,
            motive: String
        )
    }

    interface IInteractor {

        fun sendInspectionFinished(policyNumber: String, rating: Int, comment: String): Completable
    }

    interface ITracker {

        fun trackInspectionSuccess(rating: Int, comment: String)

        fun trackInspectionNegative(motive: String)

        fun trackInspectionSent()
    }
}
