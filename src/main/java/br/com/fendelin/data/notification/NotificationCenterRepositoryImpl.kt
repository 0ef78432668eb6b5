/*
 * Keeps the whole notification list as one Gson JSON string in SharedPreferences under a single
 * key, and each write replaces it. Reads go through fetchLocal; insert appends and writes with
 * commit, while update merges and writes with apply.
 */
package br.com.fendelin.data.notification

import android.content.SharedPreferences

import com.google.common.reflect.TypeToken
import com.google.gson.Gson

import io.reactivex.Single

class NotificationCenterRepositoryImpl constructor(
    private val preferences: SharedPreferences,
    private val gson: Gson
) : NotificationCenterRepository {

    val PREFERENCES_KEY_NOTIFICATION_LIST = "PREFERENCES_KEY_NOTIFICATION_LIST"

    override fun update(newNotifications: List<CenterNotificationEntity>): Single<List<CenterNotificationEntity>> {
        return fetch().map { localNotifications ->
            val notificationsList: MutableList<CenterNotificationEntity> = mutableListOf<CenterNotificationEntity>()
            notificationsList.addAll(newNotifications)
            localNotifications.forEach { localEntity ->
                val found = notificationsList.firstOrNull { it.identifier == localEntity.identifier }
                if (found == null) {
                    notificationsList.add(localEntity)
                }
            }

            preferences.edit()
                .putString(PREFERENCES_KEY_NOTIFICATION_LIST, gson.toJson(notificationsList))
                .apply()

            notificationsList
        }
    }

    override fun insert(notification: CenterNotificationEntity): Single<Boolean> {
        return fetchLocal()
            .flatMap { localList ->
                val list = mutableListOf<CenterNotificationEntity>()
                list.addAll(localList)
                list.add(notification)
                // Wraps the Boolean from commit, which is false when the write fails.
                Single.just(preferences.edit()
                    .putString(PREFERENCES_KEY_NOTIFICATION_LIST, gson.toJson(list))
                    .commit()
                )
            }
    }

    override fun fetch(): Single<List<CenterNotificationEntity>> {
        return fetchLocal()
    }

    private fun fetchLocal(): Single<List<CenterNotificationEntity>> {
        val resultString = preferences.getString(PREFERENCES_KEY_NOTIFICATION_LIST, "")
        // Preferences are read when fetchLocal is called, not on subscribe; a missing key yields
        // the empty default and so an empty list.
        return if (resultString.isNotEmpty()) {
            Single.just(gson.fromJson(resultString, object : TypeToken<List<CenterNotificationEntity>>() {}.type))
        } else {
            Single.just(emptyList())
        }
    }
}
