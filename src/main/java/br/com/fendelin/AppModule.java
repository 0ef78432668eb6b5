/*
 * Builds every app-level singleton from the one Application given to the constructor; resource
 * reads, preference lookups and the services below all go through it. Each provider is @Singleton,
 * so within one component it runs at most once and its result is shared, and the module keeps no
 * other state. @Named qualifiers keep the three Strings and the three Schedulers apart and also
 * tag the boolean and the Context, so an injection point must use the same name to receive a
 * value. Several providers take parameters bound outside this module, such as AuthProvider,
 * IAnalytics and the notification repositories.
 */
package br.com.fendelin;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import br.com.fendelin.data.notification.NotificationCenterRepository;
import br.com.fendelin.data.repository.device.DeviceRepository;
import br.com.fendelin.data.repository.device.DeviceRepositoryImpl;
import br.com.fendelin.domain.analytics.AppLifecycleAnalyticsHandler;
import br.com.fendelin.domain.download.DownloadManagerBean;
import br.com.fendelin.domain.download.DownloadManagerService;
import br.com.fendelin.domain.download.DownloadManagerServiceImpl;
import br.com.fendelin.domain.notification.CenterNotificationMapper;
import br.com.fendelin.domain.notification.PushNotificationBuilder;
import br.com.fendelin.domain.notification.interfaces.NotificationProvider;
import br.com.fendelin.domain.tracking.tracker.app.AppTracker;
import br.com.fendelin.domain.tracking.tracker.app.IAppTracker;
import br.com.fendelin.hero.data.repository.HeroSettingsRepositoryImpl;
import br.com.fendelin.hero.data.repository.interfaces.HeroSettingsRepository;
import br.com.fendelin.repository.interfaces.NotificationRepository;
import br.com.fendelin.shared.AuthProvider;
import br.com.fendelin.shared.cache.SessionData;
import br.com.fendelin.shared.domain.tracking.IAnalytics;
import br.com.fendelin.shared.presentation.phone.PhoneFormatter;
import br.com.fendelin.shared.presentation.phone.PhoneFormatterImpl;
import br.com.fendelin.shared.util.Navigation;
import br.com.fendelin.util.UrlInfo;

import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.Module;
import dagger.Provides;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Application-wide bindings: the application itself, the API settings (from config.xml), the
 * schedulers, the default preferences and the app-level services built on them.
 */
@Module
public class AppModule {

    /**
     * Returned as-is for both Application and the qualified Context, so those two bindings are the
     * same object.
     */
    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    @Provides
    @Singleton
    @Named("Application")
    public Context provideApplicationContext() {
        return application;
    }

    @Provides
    @Singleton
    public Application provideApplication() {
        return application;
    }

    /**
     * Base URL of the API, ending in a slash, as Retrofit requires of a base URL.
     */
    @Provides
    @Singleton
    @Named("HOSTNAME")
    public String provideHostname() {
        return application.getString(R.string.api_host);
    }

    @Provides
    @Singleton
    @Named("CLIENT_ID")
    public String provideClientId() {
        return application.getString(R.string.api_client_id);
    }

    @Provides
    @Singleton
    @Named("CLIENT_SECRET")
    public String provideClientSecret() {
        return application.getString(R.string.api_client_secret);
    }

    /**
     * Follows the android:debuggable flag of the installed package, so HTTP bodies are logged only
     * in debuggable builds.
     */
    @Provides
    @Singleton
    @Named("Debuggable")
    public boolean provideIsDebuggable() {
        // FLAG_DEBUGGABLE is the single bit 2, so the AND is 2 (true) when the package is
        // debuggable and 0 (false) otherwise. Other flag bits cannot change the result.
        return (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * There are three qualified Schedulers: io for blocking calls, mainThread for work that must
     * touch views, and computation for CPU-bound work. A subscriber picks one by its name.
     */
    @Provides
    @Singleton
    @Named("IOScheduler")
    public Scheduler provideIOScheduler() {
        return Schedulers.io();
    }

    @Provides
    @Singleton
    @Named("MainScheduler")
    public Scheduler provideMainScheduler() {
        return AndroidSchedulers.mainThread();
    }

    @Provides
    @Singleton
    @Named("ComputationScheduler")
    public Scheduler provideComputationScheduler() {
        return Schedulers.computation();
    }

    @Provides
    @Singleton
    public SharedPreferences provideDefaultSharedPreferences() {
        // The default preferences file of the application package. HeroSettingsRepository and the
        // Rx wrapper below both receive this same singleton.
        return PreferenceManager.getDefaultSharedPreferences(application);
    }

    @Provides
    @Singleton
    public RxSharedPreferences provideRxSharedPreferences(SharedPreferences sharedPreferences) {
        // Wraps the store above rather than opening another, so a change made through either one
        // is visible through the other.
        return RxSharedPreferences.create(sharedPreferences);
    }

    @Provides
    @Singleton
    public Resources provideResources(@Named("Application") Context context) {
        return context.getResources();
    }

    @Provides
    @Singleton
    public SessionData provideSessionData() {
        // Built with no arguments; the singleton scope is what makes one SessionData shared across
        // the whole component.
        return new SessionData();
    }

    @Provides
    @Singleton
    public HeroSettingsRepository provideHeroSettingsRepository(SharedPreferences sharedPreferences) {
        return new HeroSettingsRepositoryImpl(sharedPreferences);
    }

    @Provides
    @Singleton
    public DownloadManagerService provideDownloadManagerService() {
        return new DownloadManagerServiceImpl(application);
    }

    @Provides
    @Singleton
    public DownloadManagerBean provideDownloadManagerBean(DownloadManagerService downloadManagerService,
                                                          AuthProvider authProvider) {
        return new DownloadManagerBean(downloadManagerService, authProvider);
    }

    @Provides
    @Singleton
    public IAppTracker provideAppTracker(Resources resources, IAnalytics analytics) {
        // IAnalytics and Resources feed AppTracker, and that tracker feeds the lifecycle handler
        // below, so both use one tracker.
        return new AppTracker(resources, analytics);
    }

    @Provides
    @Singleton
    public AppLifecycleAnalyticsHandler provideAppLifecycleAnalyticsHandler(IAppTracker appTracker) {
        return new AppLifecycleAnalyticsHandler(appTracker);
    }

    @Provides
    @Singleton
    public DeviceRepository provideDeviceRepository() {
        return new DeviceRepositoryImpl(application);
    }

    @Provides
    @Singleton
    public NotificationProvider provideNotificationBuilder(@Named("Application") Context context,
                                                           NotificationRepository notificationRepository,
                                                           NotificationCenterRepository notificationCenterRepository,
                                                           CenterNotificationMapper centerNotificationMapper,
                                                           @Named("IOScheduler") Scheduler ioScheduler) {
        // Needs the application context, two notification repositories, a mapper and the IO
        // scheduler. Of these, only the context and the scheduler come from this module.
        return new PushNotificationBuilder(context, notificationRepository, notificationCenterRepository,
                centerNotificationMapper, ioScheduler);
    }

    @Provides
    @Singleton
    public PhoneFormatter providePhoneFormatter() {
        return new PhoneFormatterImpl();
    }

    @Provides
    @Singleton
    static UrlInfo provideUrlInfo(DeviceRepository deviceRepository) {
        return new UrlInfo(deviceRepository);
    }

    /**
     * The same singleton that the AndroidAnnotations Navigation bean delegates to.
     */
    @Provides
    @Singleton
    public Navigation provideNavigation() {
        // Hands back the existing process-wide instance instead of building one, so the scope only
        // caches that reference.
        return Navigation.getInstance();
    }
}
