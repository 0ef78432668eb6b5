/*
 * Drives the questionnaire screen for an inspection notice and acts as the view half of the
 * contract, with the presenter making every decision. The policy number arrives in the fragment
 * arguments. Once the view exists, the fragment gets a component from the application, injects the
 * presenter, and forwards the yes/no answer, rating, reason choice and send clicks to it. The
 * presenter calls back through the show/hide/reset/enable methods and the three result screens,
 * which replace the content of the container view. onResume and onPause tell the presenter when
 * the view is visible.
 */
package br.com.fendelin.inspection.presentation.notice.questionnaire

import android.app.Activity
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import br.com.fendelin.inspection.R
import br.com.fendelin.inspection.domain.notice.questionnaire.InspectionNoticeQuestionnaireContract
import br.com.fendelin.inspection.presentation.notice.finish.InspectionNoticeFinishFragment
import br.com.fendelin.inspection.presentation.notice.questionnaire.di.InspectionNoticeQuestionnaireComponentCreator
import br.com.fendelin.inspection.presentation.notice.questionnaire.di.InspectionNoticeQuestionnaireModule
import br.com.fendelin.shared.mechanism.presentation.disable
import br.com.fendelin.shared.mechanism.presentation.enable
import br.com.fendelin.shared.mechanism.presentation.hide
import br.com.fendelin.shared.mechanism.presentation.invisible
import br.com.fendelin.shared.mechanism.presentation.show
import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.fragment_notice_questionnaire.*
import javax.inject.Inject

class InspectionNoticeQuestionnaireFragment() : Fragment(),
    InspectionNoticeQuestionnaireContract.IView {

    companion object {
        /**
         * Key under which createFragment stores the policy number and onViewCreated reads it back.
         */
        val ARGUMENT_POLICY_NUMBER = "ARGUMENT_POLICY_NUMBER"

        @JvmStatic
        fun createFragment(policyNumber: String) = InspectionNoticeQuestionnaireFragment().apply {
            val bundle = Bundle()
            bundle.putString(ARGUMENT_POLICY_NUMBER, policyNumber)
            arguments = bundle
        }
    }

    /**
     * Holds the subscription to the yes/no question's answer stream.
     */
    private val disposables = CompositeDisposable()

    @Inject
    lateinit var presenter: InspectionNoticeQuestionnaireContract.IPresenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_notice_questionnaire, container, false)

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The application object must implement the creator interface, or this cast throws;
        // activity!! throws if the fragment is detached.
        val creator = activity!!.applicationContext as InspectionNoticeQuestionnaireComponentCreator
        val policyNumber = arguments!!.getString(ARGUMENT_POLICY_NUMBER)

        // Injection must come before the listeners below, since each one calls the lateinit
        // presenter.
        creator.plus(InspectionNoticeQuestionnaireModule(this, policyNumber)).inject(this)
        disposables.add(inspectionDoneQuestion.observableAnswerChange.subscribe {
            presenter.onInspectionStatusChange(it)
        })
        // Resetting the rating to 0F also reaches this listener with rating 0, which makes the
        // presenter disable sending.
        inspectionDoneRating.setOnRatingBarChangeListener { _, rating, _ ->
            presenter.onInspectionDoneRatingSelected(rating)
        }
        // clearCheck() fires this listener with -1, so the check stops
        // resetInspectionNotDoneReason from enabling the send button.
        inspectionNotDoneReason.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId != -1) {
                presenter.onInspectionNotDoneReason()
            }
        }

        sendNoticeQuestionnaire.setOnClickListener {

            // Every field is read whatever the answer is; the presenter decides which values it
            // uses.
            val status = inspectionDoneQuestion.answer
            // Fractional ratings are truncated, e.g. 3.5 becomes 3.
            val rate = inspectionDoneRating.rating.toInt()
            val comment = inspectionOpinion.answer
            // True only when the checked button is the scheduled-inspection one.
            val scheduledInspection =
                inspectionNotDoneReason.checkedRadioButtonId == radioButtonInspectionScheduled.id
            // With nothing checked the id is -1, findViewById returns null, and toString() on that
            // null gives the text "null".
            val motive =
                inspectionNotDoneReason.findViewById<RadioButton>(inspectionNotDoneReason.checkedRadioButtonId)?.text.toString()

            presenter.onSendInspection(status, rate, comment, scheduledInspection, motive)
        }
    }

    override fun showInspectionDoneContainer() {
        inspectionDoneContainer.show()
    }

    override fun showLoading() {
        loading.show()
    }

    override fun showInspectionNotDoneContainer() {
        inspectionNotDoneContainer.show()
    }

    override fun showSendButton() {
        sendNoticeQuestionnaire.show()
    }

    override fun hideInspectionDoneContainer() {
        inspectionDoneContainer.invisible()
    }

    override fun hideInspectionNotDoneContainer() {
        inspectionNotDoneContainer.invisible()
    }

    override fun hideSendButton() {
        sendNoticeQuestionnaire.hide()
    }

    override fun hideLoading() {
        loading.invisible()
    }

    override fun enableSendButton() {
        sendNoticeQuestionnaire.enable()
    }

    override fun disableSendButton() {
        sendNoticeQuestionnaire.disable()
    }

    override fun resetInspectionNotDoneReason() {
        inspectionNotDoneReason.clearCheck()
    }

    override fun resetInspectionDoneRating() {
        inspectionDoneRating.rating = 0F
    }

    override fun showSuccessScreenInspectionDone() {
        // Only this result sets RESULT_OK on the host activity; the other two result screens leave
        // the activity result unchanged.
        activity!!.setResult(Activity.RESULT_OK)

        replaceFragment(
            InspectionNoticeFinishFragment.create(
                R.drawable.inspection_notice_success,
                R.string.notice_success_finished_title,
                R.string.notice_success_finished_description
            )
        )

    }

    override fun showSuccessScreenScheduledInspection() {
        replaceFragment(
            InspectionNoticeFinishFragment.create(
                R.drawable.inspection_notice_success,
                R.string.notice_success_scheduled_not_finished_title,
                R.string.notice_success_scheduled_not_finished_description
            )
        )
    }

    /**
     * This warning variant passes a fourth string resource in addition to the three the other
     * screens pass.
     */
    override fun showSuccessScreenNotScheduledInspection() {
        replaceFragment(
            InspectionNoticeFinishFragment.create(
                R.drawable.inspection_notice_warning,
                R.string.notice_success_not_scheduled_title,
                R.string.notice_success_not_scheduled_description,
                R.string.notice_success_not_scheduled_call
            )
        )
    }


    /**
     * Replaces whatever is in R.id.container, without adding to the back stack; fragmentManager!!
     * throws if the fragment is detached.
     */
    private fun replaceFragment(fragment: Fragment) {
        fragmentManager!!.beginTransaction()
            .setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left)
            .replace(R.id.container, fragment)
            .commit()
    }

    /**
     * The presenter's doFinally shows the send button again, so the user can retry after this
     * message.
     */
    override fun showErrorRetry() {
        Snackbar.make(rootView, R.string.notice_questionnaire_inspection_error, Snackbar.LENGTH_LONG).show()

    }

    override fun onPause() {
        // This runs before super.onPause so the presenter disposes a pending send while the view
        // still exists.
        presenter.onViewGone()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The presenter creates its CompositeDisposable here, which must happen before any send.
        presenter.onViewShown()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun resetInspectionDoneComment() {
        inspectionOpinion.clearAnswer()
    }

}
