// The view accessors that the Kotlin Android Extensions plugin generates for this layout.
package kotlinx.android.synthetic.main.activity_inspection_notice

import android.app.Activity
import android.support.v7.widget.Toolbar
import br.com.fendelin.inspection.R

val Activity.toolbar: Toolbar?
    get() = findViewById(R.id.toolbar)
