/*
 * Hosts the notification center screen. It joins the Dagger graph, sets up a spaced, animated
 * list, and then hands control to the presenter. The presenter calls back through the view methods
 * to toggle the progress, list and empty states, push data, show an error or open a deeplink. Row
 * taps flow from the adapter's click stream to the presenter. Injection has to finish before the
 * click subscription and onViewReady, because both use the presenter.
 */
package br.com.fendelin.presentation.notification

import android.app.Activity
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import br.com.fendelin.R
import br.com.fendelin.domain.notification.CenterNotification
import br.com.fendelin.domain.notification.NotificationCenterContract
import br.com.fendelin.presentation.notification.di.NotificationCenterActivityComponentCreator
import br.com.fendelin.presentation.notification.di.NotificationCenterActivityModule
import br.com.fendelin.shared.deeplink.Screen
import br.com.fendelin.shared.mechanism.presentation.DefaultAnimationAdapter
import br.com.fendelin.shared.mechanism.presentation.SpaceItemDecoration
import br.com.fendelin.shared.mechanism.presentation.hide
import br.com.fendelin.shared.mechanism.presentation.show
import br.com.fendelin.shared.presentation.ToolbarActivity
import br.com.fendelin.shared.util.Navigation
import br.com.fendelin.ui.util.AppScreen
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_notification_center.*

class NotificationCenterActivity : ToolbarActivity(), NotificationCenterContract.IView {

    companion object {
        @JvmStatic
        val notificationCenterRequestCode = 1337
    }

    @Inject
    lateinit var navigation: Navigation

    @Inject
    lateinit var presenter: NotificationCenterContract.IPresenter

    // Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
    lateinit var adapter: NotificationCenterAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_notification_center)

        initToolbar(R.string.toolbar_menu_notification_center_label)

        (applicationContext as NotificationCenterActivityComponentCreator)
                .plus(NotificationCenterActivityModule(this))
                .inject(this)

        notificationList.layoutManager = LinearLayoutManager(this)
        // getDimension returns pixels as a float and toInt truncates, so 10.5 px of spacing
        // becomes 10.
        val spacingDecoration = resources.getDimension(R.dimen.margin_small).toInt()
        notificationList.addItemDecoration(SpaceItemDecoration(spacingDecoration))
        adapter = NotificationCenterAdapter()
        // The RecyclerView shows the animation wrapper, while data changes go through the inner
        // adapter kept in the field.
        notificationList.adapter = DefaultAnimationAdapter(adapter)

        adapter.clickObservable()
            .subscribe { notification ->
                presenter.onNotificationClicked(notification)
            }

        presenter.onViewReady()
    }

    override fun showProgress() {
        progress.show()
    }

    override fun hideProgress() {
        progress.hide()
    }

    override fun showList() {
        notificationList.show()
    }

    override fun hideList() {
        notificationList.hide()
    }

    override fun showEmpty() {
        emptyMessage.show()
    }

    override fun hideEmpty() {
        emptyMessage.hide()
    }

    override fun updateList(notifications: List<CenterNotification>) {
        // Every list update sets RESULT_OK, which the starting activity receives when this screen
        // finishes.
        setResult(Activity.RESULT_OK)
        adapter.update(notifications)
    }

    override fun showError() {
        Snackbar.make(findViewById<View>(R.id.root_view), R.string.my_account_fb_profile_error, Snackbar.LENGTH_LONG).show()
    }

    override fun navigateToDeeplink(screen: AppScreen?, deeplink: String) {
        if (screen != null) {
            // With a null screen nothing happens; the cast requires the AppScreen to also be a
            // Screen.
            startActivity(navigation.createIntentFor(this, screen as Screen, deeplink))
        }
    }
}
