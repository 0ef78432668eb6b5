/*
 * Implements the interactor over a repository of entities, converting through the mapper on every
 * read and write. Each fetch and update ends in filterValidNotifications, so callers only receive
 * entries dated in the future, and an entry with a null date is always dropped.
 */
package br.com.fendelin.domain.notification

import br.com.fendelin.data.notification.NotificationCenterRepository

import io.reactivex.Single

import java.util.Date

class NotificationCenterInteractorImpl(
        private val repository: NotificationCenterRepository,
        private val mapper: CenterNotificationMapper
) : NotificationCenterContract.IInteractor {

    override fun fetchNotificationList() = filterValidNotifications(repository.fetch()
            .flatMap { mapper.mapEntityList(it) })

    override fun updateNotificationListSeen(notifications: List<CenterNotification>): Single<List<CenterNotification>> {
        // Sets seen on the caller's own objects before mapping, so those instances stay changed
        // even if the repository update fails.
        notifications.map { it.seen = true }

        return filterValidNotifications(repository.update(mapper.mapDomainList(notifications))
                .flatMap { mapper.mapEntityList(it) })
    }

    // Keeps only notifications whose date lies in the future
    private fun filterValidNotifications(single: Single<List<CenterNotification>>): Single<List<CenterNotification>> =
            single.flatMap { list ->
                Single.just(list.filter { tis -> tis.date?.after(Date()) ?: false })
            }

    override fun updateNotificationSeen(notification: CenterNotification): Single<List<CenterNotification>> {
        notification.seen = true
        return filterValidNotifications(repository.update(mapper.mapDomainList(listOf(notification)))
                .flatMap { mapper.mapEntityList(it) })
    }

    /**
     * Only unexpired notifications are considered, so an unseen entry dated in the past is
     * ignored, and an empty list yields false.
     */
    override fun haveUnseenNotification() = filterValidNotifications(repository.fetch().flatMap { mapper.mapEntityList(it) })
            .map { it.any { result -> !result.seen } }

    /**
     * Parses the push JSON and stores it without the date filter that reads apply, and the Boolean
     * result comes from the repository.
     */
    override fun insertNotification(notificationJson: String) = repository.insert(
            mapper.mapDomainObject(CenterNotification.fromPushExtras(notificationJson)))
}
