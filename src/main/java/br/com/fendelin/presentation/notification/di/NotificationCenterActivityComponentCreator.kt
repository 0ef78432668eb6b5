/*
 * Builds the notification center subcomponent from a module that carries the view.
 */
package br.com.fendelin.presentation.notification.di

interface NotificationCenterActivityComponentCreator {
    fun plus(notificationCenterModule: NotificationCenterActivityModule): NotificationCenterActivityComponent
}
