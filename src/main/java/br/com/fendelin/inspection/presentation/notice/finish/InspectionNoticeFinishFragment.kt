/*
 * Shows a result screen made of an image, a title, a description and an optional action button,
 * all given as resource ids. create stores the ids in the argument bundle. onAttach takes the host
 * activity as the click listener. onViewCreated reads the ids back into the inflated views and
 * sends button clicks to the host.
 */
package br.com.fendelin.inspection.presentation.notice.finish

import android.content.Context
import android.os.Bundle
import android.support.annotation.DrawableRes
import android.support.annotation.StringRes
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import br.com.fendelin.shared.mechanism.presentation.show
import kotlinx.android.synthetic.main.fragment_inspection_notice_finish.*

class InspectionNoticeFinishFragment : Fragment() {

    companion object {
        /**
         * Keys are private, so only create writes these arguments and only onViewCreated reads
         * them.
         */
        private val ARGUMENT_IMAGE = "ARGUMENT_IMAGE"
        private val ARGUMENT_TITLE = "ARGUMENT_TITLE"
        private val ARGUMENT_DESCRIPTION = "ARGUMENT_DESCRIPTION"
        private val ARGUMENT_BUTTON_LABEL = "ARGUMENT_BUTTON_LABEL"

        fun create(
            @DrawableRes image: Int,
            @StringRes title: Int,
            @StringRes description: Int,
            buttonLabel: Int? = null
        ): InspectionNoticeFinishFragment {
            return InspectionNoticeFinishFragment().also {
                it.arguments = Bundle().also {
                    it.putInt(ARGUMENT_IMAGE, image)
                    it.putInt(ARGUMENT_TITLE, title)
                    it.putInt(ARGUMENT_DESCRIPTION, description)
                    // A null label writes no key, and a missing key is what later leaves the
                    // button untouched.
                    buttonLabel?.let { buttonLabel ->
                        it.putInt(ARGUMENT_BUTTON_LABEL, buttonLabel)
                    }
                }
            }
        }
    }

    interface OnActionClickListener {
        fun onClick()
    }

    var finishClickListener: OnActionClickListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            br.com.fendelin.inspection.R.layout.fragment_inspection_notice_finish,
            container,
            false
        )
    }

    // The cast throws when the host does not implement OnActionClickListener, so only such
    // activities can host this fragment.
    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // The hosting activity is expected to handle the action button
        finishClickListener = context as OnActionClickListener
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // arguments is used without a null check, so the fragment must be built through create.
        image
            .setImageDrawable(
                ContextCompat.getDrawable(
                    activity,
                    arguments.getInt(ARGUMENT_IMAGE)
                )
            )
        title
            .text = getString(arguments.getInt(ARGUMENT_TITLE))
        description
            .text = getString(arguments.getInt(ARGUMENT_DESCRIPTION))

        // The button is only shown when a label was passed in
        arguments.getInt(ARGUMENT_BUTTON_LABEL, -1)
            .takeIf { it != -1 }
            ?.let {
                // Runs only when a label was stored. For example, create(img, t, d) leaves the key
                // out, so getInt returns the -1 default and takeIf gives null. This block is then
                // skipped and the button keeps its layout visibility.
                button.also { button ->
                    button.show()
                    button.text = getString(it)
                    // The ?. call does nothing while no listener has been attached.
                    button.setOnClickListener { finishClickListener?.onClick() }
                }
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
