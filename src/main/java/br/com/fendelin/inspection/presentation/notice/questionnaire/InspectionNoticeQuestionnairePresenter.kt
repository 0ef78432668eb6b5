/*
 * Turns questionnaire input into view updates and sends the result. Answering yes or no shows the
 * matching section and resets every input. Sending stays disabled until a rating above zero or a
 * reason is chosen. On send, a "yes" posts the finished inspection through the interactor, while a
 * "no" only records tracking and shows a result screen. Subscriptions live in a
 * CompositeDisposable that is replaced in onViewShown and disposed in onViewGone.
 */
package br.com.fendelin.inspection.presentation.notice.questionnaire

import br.com.fendelin.inspection.domain.notice.questionnaire.InspectionNoticeQuestionnaireContract
import br.com.fendelin.inspection.presentation.upload.widget.YesNoQuestionView.Answer
import com.crashlytics.android.Crashlytics
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

class InspectionNoticeQuestionnairePresenter(
    private val view: InspectionNoticeQuestionnaireContract.IView,
    private val policyNumber: String,
    private val mainScheduler: Scheduler,
    private val ioScheduler: Scheduler,
    private val interactor: InspectionNoticeQuestionnaireContract.IInteractor,
    private val tracker: InspectionNoticeQuestionnaireContract.ITracker
) : InspectionNoticeQuestionnaireContract.IPresenter {

    /**
     * Set in onViewShown; calling onSendInspection before that throws because the property is not
     * yet initialized.
     */
    lateinit var compositeDisposable: CompositeDisposable

    /**
     * Any change of answer clears all inputs, so values from the other branch cannot be sent.
     */
    override fun onInspectionStatusChange(answer: Answer) {

        when (answer) {
            Answer.YES -> {
                view.showInspectionDoneContainer()
                view.hideInspectionNotDoneContainer()
            }
            Answer.NO -> {
                view.showInspectionNotDoneContainer()
                view.hideInspectionDoneContainer()
            }
        }

        // The button becomes visible but stays disabled until a rating or a reason enables it.
        view.showSendButton()
        view.resetInspectionNotDoneReason()
        view.resetInspectionDoneRating()
        view.resetInspectionDoneComment()
        view.disableSendButton()
    }

    /**
     * A rating of 0, such as one produced by the reset, disables sending again.
     */
    override fun onInspectionDoneRatingSelected(rating: Float) {
        if (rating > 0) {
            view.enableSendButton()
        } else {
            view.disableSendButton()
        }
    }

    override fun onInspectionNotDoneReason() {
        view.enableSendButton()
    }


    private fun trackSent() {
        tracker.trackInspectionSent()
    }

    /**
     * A disposed CompositeDisposable cannot be reused, so onViewShown must create a new one before
     * the next send.
     */
    override fun onViewGone() {
        compositeDisposable.dispose()
    }

    override fun onSendInspection(
        answer: Answer,
        rating: Int,
        comment: String,
        scheduledInspection: Boolean,
        motive: String
    ) {
        when (answer) {
            Answer.YES -> {

                // Tracking runs before the request, so a send is recorded even if the request
                // later fails.
                trackSent()
                tracker.trackInspectionSuccess(rating, comment)
                // Work runs on ioScheduler and results are delivered on mainScheduler, so the view
                // callbacks touch the UI on the main thread.
                compositeDisposable.add(
                    interactor.sendInspectionFinished(policyNumber, rating, comment)
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .doOnSubscribe {
                            // Hiding the button while the request runs prevents a second send.
                            view.showLoading()
                            view.hideSendButton()
                        }
                        .doFinally {
                            // This runs on both success and error.
                            view.hideLoading()
                            view.showSendButton()
                        }
                        .subscribe(
                            { view.showSuccessScreenInspectionDone() },
                            {
                                // The failure is shown to the user and logged to Crashlytics, and
                                // the send button comes back through doFinally so the user can
                                // retry.
                                view.showErrorRetry()
                                Crashlytics.logException(it)
                            }
                        )
                )
            }

            Answer.NO -> {
                trackSent()

                tracker.trackInspectionNegative(motive)
                // For a "no" answer nothing is sent over the network; scheduledInspection only
                // picks which result screen to show.
                if (scheduledInspection) {
                    view.showSuccessScreenScheduledInspection()
                } else {
                    view.showSuccessScreenNotScheduledInspection()
                }
            }
        }
    }

    override fun onViewShown() {
        // A fresh container is needed on each resume because onViewGone disposed the previous one.
        compositeDisposable = CompositeDisposable()
    }

}
