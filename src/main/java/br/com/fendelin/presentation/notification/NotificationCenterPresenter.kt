/*
 * Runs the notification center screen. When the view is ready, it fetches the notification list,
 * marks it seen, and switches the view between list, progress, empty and error states. A click is
 * tracked and, if the notification has a deeplink, resolved to an AppScreen using the login state.
 * Work runs on ioScheduler and results arrive on mainScheduler.
 */
package br.com.fendelin.presentation.notification

import br.com.fendelin.domain.notification.CenterNotification
import br.com.fendelin.domain.notification.NotificationCenterContract
import br.com.fendelin.shared.AuthProvider
import br.com.fendelin.shared.deeplink.DeepLink
import br.com.fendelin.ui.util.AppScreen

import com.crashlytics.android.Crashlytics

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

class NotificationCenterPresenter constructor(val view: NotificationCenterContract.IView,
                                              val tracker: NotificationCenterContract.ITracker,
                                              val interactor: NotificationCenterContract.IInteractor,
                                              val mainScheduler: Scheduler,
                                              val ioScheduler: Scheduler,
                                              val authProvider: AuthProvider) : NotificationCenterContract.IPresenter {

    override fun onViewReady() {
        // The list shown is what updateNotificationListSeen emits for the fetched list, so nothing
        // is displayed until both steps succeed. A failure in either step reaches the error
        // handler.
        compositeDisposable.add(interactor.fetchNotificationList()
                .flatMap { interactor.updateNotificationListSeen(it) }
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe({
                    if (it.isNotEmpty()) {
                        view.updateList(it)
                        view.showList()
                        view.hideProgress()
                        view.hideEmpty()
                    } else {
                        // For an empty list the progress and list are hidden, so only the empty
                        // state remains visible.
                        view.hideProgress()
                        view.hideList()
                        view.showEmpty()
                    }
                }, {
                    Crashlytics.logException(it)
                    view.showError()
                }))
    }

    override fun onViewGone() {
        // A disposed CompositeDisposable disposes anything added to it later, so calling
        // onViewReady again after this loads nothing.
        if (!compositeDisposable.isDisposed) compositeDisposable.dispose()
    }

    override fun onNotificationClicked(notification: CenterNotification) {
        tracker.trackNotificationClicked(notification.identifier)

        // Notifications without a deeplink are still tracked but cause no navigation.
        notification.deeplink?.let {
            val appScreen = AppScreen.fromDeeplink(DeepLink.build(it), authProvider.isLogged())
            view.navigateToDeeplink(appScreen, notification.deeplink)
        }
    }

    val compositeDisposable = CompositeDisposable()
}
