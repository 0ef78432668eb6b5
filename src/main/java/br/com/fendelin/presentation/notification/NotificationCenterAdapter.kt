/*
 * Backs the notification list. It holds the notifications in memory, inflates one row per item and
 * turns row taps into a stream that the activity subscribes to. update appends items, load
 * replaces them, and both skip empty input. Each row shows a remote icon, a typed badge, or the
 * general badge when neither is present.
 */
package br.com.fendelin.presentation.notification

import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import br.com.fendelin.R
import br.com.fendelin.domain.notification.CenterNotification
import br.com.fendelin.shared.mechanism.presentation.hide
import br.com.fendelin.shared.mechanism.presentation.show
import com.squareup.picasso.Picasso
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class NotificationCenterAdapter : RecyclerView.Adapter<NotificationCenterAdapter.ViewHolder>() {

    /**
     * Read by position in onBindViewHolder and sized by getItemCount; only update and load change
     * it.
     */
    private val items = mutableListOf<CenterNotification>()
    /**
     * A PublishSubject replays nothing, so taps made before anyone subscribes are lost.
     */
    private val clickSubject = PublishSubject.create<CenterNotification>()

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent?.context).inflate(R.layout.row_notification, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]

        // The listener is replaced on every bind, so a recycled row reports the item it shows now,
        // not the one it held before.
        holder.view.setOnClickListener {
            clickSubject.onNext(item)
        }
        holder.bind(item)
    }

    override fun getItemCount() = items.size

    fun clickObservable(): Observable<CenterNotification> = clickSubject

    /**
     * Appends rather than replaces, so calling this twice with the same list shows each
     * notification twice; an empty list changes nothing.
     */
    fun update(newNotifications: List<CenterNotification>) {
        if (newNotifications.isNotEmpty()) {
            items.addAll(newNotifications)
            notifyDataSetChanged()
        }
    }

    /**
     * An empty list is ignored, so the old rows stay instead of being cleared.
     */
    fun load(newNotifications: List<CenterNotification>) {
        if (newNotifications.isNotEmpty()) {
            items.clear()
            items.addAll(newNotifications)
            notifyDataSetChanged()
        }
    }

    inner class ViewHolder(val view: View): RecyclerView.ViewHolder(view) {

        val title: TextView = view.findViewById(R.id.title) as TextView
        val description: TextView = view.findViewById(R.id.description) as TextView
        val image: ImageView = view.findViewById(R.id.image) as ImageView
        val typeImage: ImageView  = view.findViewById(R.id.type_image) as ImageView
        val typeName: TextView  = view.findViewById(R.id.type_name) as TextView
        val typeBackground = view.findViewById<View>(R.id.type_root)

        fun bind(notification: CenterNotification) {
            title.text = notification.title
            if (notification.description.isNullOrEmpty()) {
                description.hide()
            } else {
                description.show()
                description.text = notification.description
            }

            val iconUrl = notification.iconUrl
            val type = notification.type
            // The icon URL takes priority over the type. A non-empty URL is loaded by Picasso and
            // the type is ignored; a null URL with a non-null type shows that type's badge; a null
            // URL with a null type falls back to GENERAL.
            if (iconUrl.isNullOrEmpty().not()) {
                typeImage.hide()
                typeName.hide()
                typeBackground.hide()
                image.show()
                Picasso.with(view.context)
                    .load(notification.iconUrl)
                    .into(image)
            } else if (type != null) {
                typeImage.show()
                typeName.show()
                typeBackground.show()
                image.hide()
                typeImage.setImageDrawable(ContextCompat.getDrawable(view.context, type.drawable))
                typeName.text = view.context.getString(type.title)
                typeBackground.setBackgroundColor(ContextCompat.getColor(view.context, type.backgroundColor))
            } else {
                typeImage.show()
                typeName.show()
                typeBackground.show()
                // The fallback fills the same three views as the typed branch, using the GENERAL
                // type's drawable, title and color.
                typeImage.setImageDrawable(ContextCompat.getDrawable(view.context, CenterNotification.Type.GENERAL.drawable))
                typeName.text = view.context.getString(CenterNotification.Type.GENERAL.title)
                typeBackground.setBackgroundColor(ContextCompat.getColor(view.context, CenterNotification.Type.GENERAL.backgroundColor))
                image.hide()
            }
        }
    }
}
