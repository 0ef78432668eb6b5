/*
 * Converts notifications both ways between the persisted entity and the domain model, copying the
 * fields in constructor order and translating the type between a string and the enum.
 */
package br.com.fendelin.domain.notification

import br.com.fendelin.data.notification.CenterNotificationEntity

import io.reactivex.Single

class CenterNotificationMapper {

    /**
     * Wraps the result in a Single so it can be chained with flatMap on repository results, and an
     * empty list gives a Single of an empty list.
     */
    fun mapEntityList(list: List<CenterNotificationEntity>) =
            Single.just(list.map { mapEntityObject(it) })

    fun mapEntityObject(entity: CenterNotificationEntity) =
            CenterNotification(
                    entity.title,
                    entity.description,
                    entity.iconUrl,
                    entity.deeplink,
                    entity.identifier,
                    CenterNotification.Type.fromString(entity.type),
                    entity.date,
                    entity.seen)

    fun mapDomainList(list: List<CenterNotification>) = list.map { mapDomainObject(it) }

    /**
     * Stores the enum constant name, so NEWS becomes "NEWS" and reads back as NEWS, while a null
     * type becomes "" and reads back as GENERAL.
     */
    fun mapDomainObject(notification: CenterNotification) = CenterNotificationEntity(
            notification.title,
            notification.description,
            notification.iconUrl,
            notification.deeplink,
            notification.identifier,
            notification.type?.name ?: "",
            notification.date,
            notification.seen)
}
