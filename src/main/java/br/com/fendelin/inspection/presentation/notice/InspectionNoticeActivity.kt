/*
 * Hosts the inspection notice screen. On first creation it shows the questionnaire fragment for
 * the policy number in the intent. Dependencies come from a subcomponent that the application
 * builds around this activity as the view. User actions go to the presenter: the toolbar's up
 * arrow and the finish fragment's button. The presenter answers through this class's IView
 * methods, which either confirm a call to customer service or finish the activity.
 */
package br.com.fendelin.inspection.presentation.notice

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AlertDialog
import br.com.fendelin.inspection.domain.notice.InspectionNoticeContract
import br.com.fendelin.inspection.presentation.notice.di.InspectionNoticeActivityModule
import br.com.fendelin.inspection.presentation.notice.di.InspectionNoticeComponentCreator
import br.com.fendelin.inspection.presentation.notice.finish.InspectionNoticeFinishFragment
import br.com.fendelin.inspection.presentation.notice.questionnaire.InspectionNoticeQuestionnaireFragment
import br.com.fendelin.shared.presentation.CalligraphyActivity
import br.com.fendelin.shared.util.Navigation
import kotlinx.android.synthetic.main.activity_inspection_notice.*
import javax.inject.Inject

class InspectionNoticeActivity :
    CalligraphyActivity(),
    InspectionNoticeContract.IView,
    InspectionNoticeFinishFragment.OnActionClickListener {

    companion object {
        /**
         * Intent extra key for the policy number; createIntent writes it and onCreate reads it.
         */
        private val EXTRA_POLICY_NUMBER = "EXTRA_POLICY_NUMBER"
        @JvmStatic
        fun createIntent(context: Context, policyNumber: String): Intent {
            return Intent(context, InspectionNoticeActivity::class.java).also {
                it.putExtra(EXTRA_POLICY_NUMBER, policyNumber)
            }
        }
    }

    @Inject
    lateinit var presenter: InspectionNoticeContract.IPresenter
    @Inject
    lateinit var navigation: Navigation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The synthetic toolbar lookup below depends on this layout being set first.
        setContentView(br.com.fendelin.inspection.R.layout.activity_inspection_notice)

        // The application object provides the activity's dependency graph
        (applicationContext as InspectionNoticeComponentCreator)
            .plus(InspectionNoticeActivityModule(this))
            .inject(this)

        // The questionnaire fragment is the first content and is given the policy number from the
        // intent. A recreated activity keeps the fragment it restored.
        if (savedInstanceState == null) {
            // The extras are read without a null check, so an intent built without createIntent
            // has no extras to read.
            supportFragmentManager.beginTransaction()
                .replace(br.com.fendelin.inspection.R.id.container,
                    InspectionNoticeQuestionnaireFragment
                        .createFragment(
                            intent.extras
                                .getString(EXTRA_POLICY_NUMBER)
                        )
                )
                .commit()
        }

        // The toolbar only becomes the action bar here, and only after setContentView has inflated
        // it.
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
        // The up arrow does not finish directly; the presenter decides and calls close().
        toolbar?.setNavigationOnClickListener { presenter.onClose() }
    }

    /**
     * Called by the finish fragment's action button, so the presenter can track the request before
     * the dialog appears.
     */
    override fun onClick() {
        presenter.onCallCustomerService()
    }

    /**
     * The cancel button only dismisses the dialog. Continue passes the number from resources to
     * navigation, so nothing is dialled without confirmation.
     */
    override fun callCustomerService() {
        AlertDialog.Builder(this)
            .setMessage(br.com.fendelin.inspection.R.string.call_confirm_message)
            .setNegativeButton(br.com.fendelin.inspection.R.string.cancel, null)
            .setPositiveButton(br.com.fendelin.inspection.R.string.continue_dialog) { _, _ ->
                navigation.callPhoneNumber(
                    this,
                    getString(br.com.fendelin.inspection.R.string.call_number)
                )
            }
            .show()
    }

    /**
     * Reached from the presenter's onClose, which the toolbar's up arrow triggers.
     */
    override fun close() {
        finish()
    }
}
