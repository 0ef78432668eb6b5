/*
 * Supplies NotificationProvider instances for injection by calling
 * AppModule.provideNotificationBuilder with a Context, a notification repository, a
 * notification-center repository, a mapper and an RxJava Scheduler. Each of these comes from its
 * own Provider at the moment get() runs. The constructor and create() only store the module and
 * providers, so no dependency is resolved until get() is called. Nothing is cached here, so every
 * get() asks the module again.
 */
package br.com.fendelin;

import android.content.Context;

import br.com.fendelin.data.notification.NotificationCenterRepository;
import br.com.fendelin.domain.notification.CenterNotificationMapper;
import br.com.fendelin.domain.notification.interfaces.NotificationProvider;
import br.com.fendelin.repository.interfaces.NotificationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class AppModule_ProvideNotificationBuilderFactory
    implements Factory<NotificationProvider> {
  private final AppModule appModule;

  private final Provider<Context> contextProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<NotificationCenterRepository> notificationCenterRepositoryProvider;

  private final Provider<CenterNotificationMapper> centerNotificationMapperProvider;

  private final Provider<Scheduler> schedulerProvider;

  public AppModule_ProvideNotificationBuilderFactory(
      AppModule appModule,
      Provider<Context> contextProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<NotificationCenterRepository> notificationCenterRepositoryProvider,
      Provider<CenterNotificationMapper> centerNotificationMapperProvider,
      Provider<Scheduler> schedulerProvider) {
    // These assert checks run only when the JVM has assertions enabled. Without them a null
    // argument is stored anyway and fails later with a NullPointerException inside get().
    assert appModule != null;
    this.appModule = appModule;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert notificationRepositoryProvider != null;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    assert notificationCenterRepositoryProvider != null;
    this.notificationCenterRepositoryProvider = notificationCenterRepositoryProvider;
    assert centerNotificationMapperProvider != null;
    this.centerNotificationMapperProvider = centerNotificationMapperProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public NotificationProvider get() {
    // Java evaluates arguments left to right, so the providers are queried in the order context,
    // notification repository, center repository, mapper, scheduler before the module method runs.
    // A null result makes checkNotNull throw a NullPointerException carrying the message below
    // instead of handing null to the injection site.
    return Preconditions.checkNotNull(
        appModule.provideNotificationBuilder(
            contextProvider.get(),
            notificationRepositoryProvider.get(),
            notificationCenterRepositoryProvider.get(),
            centerNotificationMapperProvider.get(),
            schedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the constructor, returned as the Factory interface so callers
   * depend only on get().
   */
  public static Factory<NotificationProvider> create(
      AppModule appModule,
      Provider<Context> contextProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<NotificationCenterRepository> notificationCenterRepositoryProvider,
      Provider<CenterNotificationMapper> centerNotificationMapperProvider,
      Provider<Scheduler> schedulerProvider) {
    return new AppModule_ProvideNotificationBuilderFactory(
        appModule,
        contextProvider,
        notificationRepositoryProvider,
        notificationCenterRepositoryProvider,
        centerNotificationMapperProvider,
        schedulerProvider);
  }
}
