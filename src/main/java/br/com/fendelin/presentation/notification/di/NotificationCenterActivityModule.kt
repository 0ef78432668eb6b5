/*
 * Dagger module constructed with the screen's view. It provides activity-scoped tracker and
 * presenter instances, so each component keeps one of each. The presenter receives the view from
 * this module and the tracker from the provider below. Its schedulers are chosen by the
 * "MainScheduler" and "IOScheduler" qualifiers, and its interactor and auth provider come from
 * elsewhere in the graph.
 */
package br.com.fendelin.presentation.notification.di

import android.content.res.Resources
import android.support.annotation.NonNull

import br.com.fendelin.domain.notification.NotificationCenterContract
import br.com.fendelin.domain.notification.NotificationCenterTracker
import br.com.fendelin.presentation.notification.NotificationCenterPresenter
import br.com.fendelin.shared.AuthProvider
import br.com.fendelin.shared.di.ActivityScope
import br.com.fendelin.shared.domain.tracking.IAnalytics

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler

import javax.inject.Named

@Module
class NotificationCenterActivityModule(private val view: NotificationCenterContract.IView) {

    /**
     * Exposes the concrete tracker through the contract interface, which the presenter provider
     * then requests.
     */
    @ActivityScope
    @Provides
    fun provideNotificationCenterTracker(resources: Resources, analytics: IAnalytics): NotificationCenterContract.ITracker =
        NotificationCenterTracker(resources, analytics)

    @ActivityScope
    @Provides
    fun provideNotificationCenterPresenter(tracker: NotificationCenterContract.ITracker,
                                           @Named("MainScheduler") @NonNull mainScheduler: Scheduler,
                                           @Named("IOScheduler") @NonNull ioScheduler: Scheduler,
                                           interactor: NotificationCenterContract.IInteractor,
                                           authProvider: AuthProvider): NotificationCenterContract.IPresenter =
            NotificationCenterPresenter(view, tracker, interactor, mainScheduler, ioScheduler, authProvider)
}
