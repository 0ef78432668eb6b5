/*
 * Dagger module that provides the notification center's mapper, repository and interactor as
 * singletons. The repository is built from the injected SharedPreferences and Gson, and the
 * interactor is built from that repository and the mapper, so the component creates and wires one
 * instance of each in that dependency order.
 */
package br.com.fendelin.domain.notification.di

import android.content.SharedPreferences
import br.com.fendelin.data.notification.NotificationCenterRepository
import br.com.fendelin.data.notification.NotificationCenterRepositoryImpl
import br.com.fendelin.domain.notification.CenterNotificationMapper
import br.com.fendelin.domain.notification.NotificationCenterContract
import br.com.fendelin.domain.notification.NotificationCenterInteractorImpl
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class NotificationCenterModule {

    @Singleton
    @Provides
    fun provideCenterNotificationMapper(): CenterNotificationMapper {
        return CenterNotificationMapper()
    }

    @Singleton
    @Provides
    fun provideNotificationCenterRepository(sharedPreferences: SharedPreferences, gson: Gson): NotificationCenterRepository {
        return NotificationCenterRepositoryImpl(sharedPreferences, gson)
    }

    @Singleton
    @Provides
    fun provideNotificationCenterInteractor(
        repository: NotificationCenterRepository,
        mapper: CenterNotificationMapper
    ): NotificationCenterContract.IInteractor {
        return NotificationCenterInteractorImpl(repository, mapper)
    }
}
