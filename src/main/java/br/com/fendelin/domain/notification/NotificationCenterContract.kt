/*
 * Declares the roles of the notification center. The view is driven by show and hide calls for the
 * progress, list, empty and error states, and the presenter reacts to view readiness, clicks and
 * teardown. The interactor exposes RxJava Singles over stored notifications, and the tracker
 * records clicks.
 */
package br.com.fendelin.domain.notification

import br.com.fendelin.ui.util.AppScreen

import io.reactivex.Single

interface NotificationCenterContract {

    interface IView {
        fun showProgress()
        fun hideProgress()
        fun showList()
        fun hideList()
        fun showEmpty()
        fun hideEmpty()
        fun showError()
        fun updateList(notifications: List<CenterNotification>)
        fun navigateToDeeplink(screen: AppScreen?, deeplink: String)
    }

    interface IPresenter {
        fun onViewReady()
        fun onNotificationClicked(notification: CenterNotification)
        fun onViewGone()
    }

    interface IInteractor {
        fun fetchNotificationList(): Single<List<CenterNotification>>
        fun updateNotificationListSeen(notifications: List<CenterNotification>): Single<List<CenterNotification>>
        /**
         * Returns a list rather than the single updated item, matching the list-level update.
         */
        fun updateNotificationSeen(notification: CenterNotification): Single<List<CenterNotification>>
        fun haveUnseenNotification(): Single<Boolean>
        fun insertNotification(notificationJson: String): Single<Boolean>
    }

    interface ITracker {
        fun trackNotificationClicked(identifier: String?)
    }
}
