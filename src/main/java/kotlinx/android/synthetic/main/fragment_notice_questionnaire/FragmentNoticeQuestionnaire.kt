// The view accessors that the Kotlin Android Extensions plugin generates for this layout.
package kotlinx.android.synthetic.main.fragment_notice_questionnaire

import android.support.v4.app.Fragment
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RatingBar
import br.com.fendelin.inspection.R
import br.com.fendelin.inspection.presentation.upload.widget.DissertativeQuestionView
import br.com.fendelin.inspection.presentation.upload.widget.YesNoQuestionView

/**
 * Each accessor looks the view up again in the fragment's view hierarchy on every read, and
 * nothing is cached. `view!!` throws when the fragment has no view yet or no longer has one, so
 * these may only be read while the fragment's view exists.
 */
val Fragment.inspectionDoneQuestion: YesNoQuestionView
    get() = view!!.findViewById(R.id.inspectionDoneQuestion)

val Fragment.inspectionDoneRating: RatingBar
    get() = view!!.findViewById(R.id.inspectionDoneRating)

val Fragment.inspectionNotDoneReason: RadioGroup
    get() = view!!.findViewById(R.id.inspectionNotDoneReason)

val Fragment.radioButtonInspectionScheduled: RadioButton
    get() = view!!.findViewById(R.id.radioButtonInspectionScheduled)

/**
 * This one is typed only as `View`, so callers get just the base class's members, such as click
 * listeners and visibility.
 */
val Fragment.sendNoticeQuestionnaire: View
    get() = view!!.findViewById(R.id.sendNoticeQuestionnaire)

val Fragment.inspectionOpinion: DissertativeQuestionView
    get() = view!!.findViewById(R.id.inspectionOpinion)

val Fragment.inspectionDoneContainer: View
    get() = view!!.findViewById(R.id.inspectionDoneContainer)

val Fragment.inspectionNotDoneContainer: View
    get() = view!!.findViewById(R.id.inspectionNotDoneContainer)

val Fragment.loading: View
    get() = view!!.findViewById(R.id.loading)

val Fragment.rootView: View
    get() = view!!.findViewById(R.id.rootView)
