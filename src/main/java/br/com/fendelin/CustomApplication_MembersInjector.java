/*
 * Copies values from eight Providers into CustomApplication. The constructor, or create, stores
 * one Provider per field, and injectMembers calls get on each in turn and assigns the result. A
 * Provider is asked again on every injection, so any reuse of a value is up to the Provider
 * itself. The static inject methods each set one field from a Provider passed in with the
 * instance, for callers that hold no injector.
 */
package br.com.fendelin;

import android.content.SharedPreferences;

import br.com.fendelin.data.repository.device.DeviceRepository;
import br.com.fendelin.domain.analytics.AppLifecycleAnalyticsHandler;
import br.com.fendelin.domain.download.DownloadManagerBean;
import br.com.fendelin.domain.support.UserSupport;
import br.com.fendelin.shared.AuthProvider;
import br.com.fendelin.shared.cache.CacheHandler;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Fills CustomApplication's eight package-private @Inject fields, in declaration order.
 */
public final class CustomApplication_MembersInjector implements MembersInjector<CustomApplication> {
  /**
   * Each Provider is kept for the injector's lifetime and asked again on every injectMembers call.
   */
  private final Provider<DownloadManagerBean> downloadManagerBeanProvider;

  private final Provider<AppLifecycleAnalyticsHandler> appLifecycleAnalyticsHandlerProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Holds a Provider, like the fields around it, not an AuthProvider itself.
   */
  private final Provider<AuthProvider> authProvider;

  private final Provider<CacheHandler> cacheHandlerProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<UserSupport> userSupportProvider;

  /**
   * Typed only as Scheduler, so which scheduler ends up in ioScheduler depends entirely on the
   * Provider passed in.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  public CustomApplication_MembersInjector(
      Provider<DownloadManagerBean> downloadManagerBeanProvider,
      Provider<AppLifecycleAnalyticsHandler> appLifecycleAnalyticsHandlerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AuthProvider> authProvider,
      Provider<CacheHandler> cacheHandlerProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<UserSupport> userSupportProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    // Asserts run only with assertions enabled. Otherwise a null provider is stored and fails
    // later, when get is called.
    assert downloadManagerBeanProvider != null;
    this.downloadManagerBeanProvider = downloadManagerBeanProvider;
    assert appLifecycleAnalyticsHandlerProvider != null;
    this.appLifecycleAnalyticsHandlerProvider = appLifecycleAnalyticsHandlerProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert authProvider != null;
    this.authProvider = authProvider;
    assert cacheHandlerProvider != null;
    this.cacheHandlerProvider = cacheHandlerProvider;
    assert deviceRepositoryProvider != null;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    assert userSupportProvider != null;
    this.userSupportProvider = userSupportProvider;
    assert ioSchedulerProvider != null;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  /**
   * Same as the constructor, with no extra checks, and a new injector on every call.
   */
  public static MembersInjector<CustomApplication> create(
      Provider<DownloadManagerBean> downloadManagerBeanProvider,
      Provider<AppLifecycleAnalyticsHandler> appLifecycleAnalyticsHandlerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AuthProvider> authProvider,
      Provider<CacheHandler> cacheHandlerProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<UserSupport> userSupportProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    return new CustomApplication_MembersInjector(
        downloadManagerBeanProvider,
        appLifecycleAnalyticsHandlerProvider,
        sharedPreferencesProvider,
        authProvider,
        cacheHandlerProvider,
        deviceRepositoryProvider,
        userSupportProvider,
        ioSchedulerProvider);
  }

  /**
   * Overwrites all eight fields on each call, so injecting the same instance twice replaces the
   * values set by the first call.
   */
  @Override
  public void injectMembers(CustomApplication instance) {
    // Checked before any Provider is called, so a null instance triggers no provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Providers are called in this order. If one throws, the fields above it are already set and
    // the ones below keep their old values; for example, a failing cacheHandlerProvider leaves
    // deviceRepository, userSupport and ioScheduler unchanged.
    instance.downloadManagerBean = downloadManagerBeanProvider.get();
    instance.appLifecycleAnalyticsHandler = appLifecycleAnalyticsHandlerProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
    instance.authProvider = authProvider.get();
    instance.cacheHandler = cacheHandlerProvider.get();
    instance.deviceRepository = deviceRepositoryProvider.get();
    instance.userSupport = userSupportProvider.get();
    instance.ioScheduler = ioSchedulerProvider.get();
  }

  /**
   * Unlike injectMembers, these single-field setters do not check the instance for null.
   */
  public static void injectDownloadManagerBean(
      CustomApplication instance, Provider<DownloadManagerBean> downloadManagerBeanProvider) {
    instance.downloadManagerBean = downloadManagerBeanProvider.get();
  }

  /**
   * Reads the Provider once per call, so repeated calls can assign different handlers if the
   * Provider creates new ones.
   */
  public static void injectAppLifecycleAnalyticsHandler(
      CustomApplication instance,
      Provider<AppLifecycleAnalyticsHandler> appLifecycleAnalyticsHandlerProvider) {
    instance.appLifecycleAnalyticsHandler = appLifecycleAnalyticsHandlerProvider.get();
  }

  public static void injectSharedPreferences(
      CustomApplication instance, Provider<SharedPreferences> sharedPreferencesProvider) {
    instance.sharedPreferences = sharedPreferencesProvider.get();
  }

  public static void injectAuthProvider(
      CustomApplication instance, Provider<AuthProvider> authProvider) {
    instance.authProvider = authProvider.get();
  }

  public static void injectCacheHandler(
      CustomApplication instance, Provider<CacheHandler> cacheHandlerProvider) {
    instance.cacheHandler = cacheHandlerProvider.get();
  }

  public static void injectDeviceRepository(
      CustomApplication instance, Provider<DeviceRepository> deviceRepositoryProvider) {
    instance.deviceRepository = deviceRepositoryProvider.get();
  }

  public static void injectUserSupport(
      CustomApplication instance, Provider<UserSupport> userSupportProvider) {
    instance.userSupport = userSupportProvider.get();
  }

  /**
   * As with the other static setters, any Scheduler from the given Provider is stored; nothing
   * here checks that it is the IOScheduler.
   */
  public static void injectIoScheduler(
      CustomApplication instance, Provider<Scheduler> ioSchedulerProvider) {
    instance.ioScheduler = ioSchedulerProvider.get();
  }
}
