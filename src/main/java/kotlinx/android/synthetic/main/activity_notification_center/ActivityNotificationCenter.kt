// The view accessors that the Kotlin Android Extensions plugin generates for this layout.
package kotlinx.android.synthetic.main.activity_notification_center

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.View
import br.com.fendelin.R

val Activity.notificationList: RecyclerView
    get() = findViewById(R.id.notificationList)

val Activity.progress: View
    get() = findViewById(R.id.progress)

val Activity.emptyMessage: View
    get() = findViewById(R.id.emptyMessage)
