/*
 * Dagger activity-scoped subcomponent built from NotificationCenterActivityModule. It injects
 * dependencies into the activity and returns the same instance.
 */
package br.com.fendelin.presentation.notification.di

import br.com.fendelin.presentation.notification.NotificationCenterActivity
import br.com.fendelin.shared.di.ActivityScope

import dagger.Subcomponent

@Subcomponent(modules = [(NotificationCenterActivityModule::class)])
@ActivityScope
interface NotificationCenterActivityComponent {
    fun inject(notificationCenterActivity: NotificationCenterActivity): NotificationCenterActivity
}
