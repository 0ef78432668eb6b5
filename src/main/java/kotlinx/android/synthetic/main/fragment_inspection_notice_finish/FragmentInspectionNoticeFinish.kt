// The view accessors that the Kotlin Android Extensions plugin generates for this layout.
package kotlinx.android.synthetic.main.fragment_inspection_notice_finish

import android.support.v4.app.Fragment
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import br.com.fendelin.inspection.R

val Fragment.image: ImageView
    get() = view!!.findViewById(R.id.image)

val Fragment.title: TextView
    get() = view!!.findViewById(R.id.title)

val Fragment.description: TextView
    get() = view!!.findViewById(R.id.description)

val Fragment.button: Button
    get() = view!!.findViewById(R.id.button)
