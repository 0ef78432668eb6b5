/*
 * Reactive contract for the notification store: read all entries, append one with a success flag,
 * and merge a new batch.
 */
package br.com.fendelin.data.notification

import io.reactivex.Single

interface NotificationCenterRepository {
    fun fetch(): Single<List<CenterNotificationEntity>>
    fun insert(notification: CenterNotificationEntity): Single<Boolean>
    fun update(newNotifications: List<CenterNotificationEntity>): Single<List<CenterNotificationEntity>>
}
