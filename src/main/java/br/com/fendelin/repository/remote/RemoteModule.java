/*
 * Dagger module that builds the networking stack, each piece as a singleton. Two SecurePreferences
 * stores are created under different names. The "cache" store feeds the cache handler, and the
 * "main" store goes, together with that handler and the client credentials, to the AuthProvider.
 * The AuthInterceptor sits on the OkHttpClient, which Retrofit combines with Gson and two call
 * adapters, and every service interface is created from that single Retrofit. The interceptor
 * receives AuthService only as a Lazy, because AuthService is built from the Retrofit that needs
 * the interceptor, so an eager dependency would form a cycle.
 */
package br.com.fendelin.repository.remote;

import android.content.Context;

import br.com.fendelin.repository.interfaces.NotificationRepository;
import br.com.fendelin.repository.remote.interceptor.AuthInterceptor;
import br.com.fendelin.repository.remote.map.CustomRxJava2CallAdapterFactory;
import br.com.fendelin.repository.remote.map.ResponseErrorMapper;
import br.com.fendelin.repository.remote.service.AuthService;
import br.com.fendelin.repository.remote.service.FriendsService;
import br.com.fendelin.repository.remote.service.ImagesService;
import br.com.fendelin.repository.remote.service.SignUpService;
import br.com.fendelin.repository.remote.service.UploadService;
import br.com.fendelin.repository.remote.service.UserService;
import br.com.fendelin.shared.AuthProvider;
import br.com.fendelin.shared.AuthProviderImpl;
import br.com.fendelin.shared.cache.CacheHandler;
import br.com.fendelin.shared.cache.SecureCacheHandler;
import br.com.fendelin.shared.preference.SecurePreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Lazy;
import dagger.Module;
import dagger.Provides;

import io.reactivex.Scheduler;

import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class RemoteModule {

    @Provides
    @Singleton
    @Named("main")
    static SecurePreferences provideMainSecurePreferences(@Named("Application") Context context) {
        // The two SecurePreferences providers differ only in the name passed here, which is what
        // separates the "main" store from the "cache" store.
        return new SecurePreferences(context, "supportaddress");
    }

    @Provides
    @Singleton
    static ResponseErrorMapper provideExceptionMapper(Gson gson) {
        // Shares the singleton Gson, so the mapper uses the same date format that provideGson
        // configures.
        return new ResponseErrorMapper(gson);
    }

    @Provides
    @Singleton
    @Named("cache")
    static SecurePreferences provideCacheSecurePreferences(@Named("Application") Context context) {
        return new SecurePreferences(context, "useraddress");
    }

    @Provides
    @Singleton
    static CacheHandler provideCacheHandler(@Named("cache") SecurePreferences securePreferences) {
        // Backed by the "cache" store, not the "main" store that the AuthProvider receives
        // directly.
        return new SecureCacheHandler(securePreferences);
    }

    @Provides
    @Singleton
    static AuthProvider provideAuthProvider(@Named("main") SecurePreferences securePreferences, CacheHandler cacheHandler, @Named("CLIENT_ID") String clientId, @Named("CLIENT_SECRET") String clientSecret) {
        // The client ID and secret are injected as named Strings rather than built in this module,
        // and reach AuthProviderImpl after the preferences and cache handler.
        return new AuthProviderImpl(securePreferences, cacheHandler, clientId, clientSecret);
    }

    @Provides
    @Singleton
    static Gson provideGson() {
        // Every Date field uses this one pattern: date and time to the second, a literal T, then a
        // numeric zone offset such as -0300.
        return new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .create();
    }

    @Provides
    @Singleton
    static HttpLoggingInterceptor provideHttpLoggingInterceptor() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // BODY logs headers plus full request and response bodies. provideOkHttpClient attaches
        // this interceptor only in debuggable builds.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return httpLoggingInterceptor;
    }

    @Provides
    @Singleton
    static AuthInterceptor provideAuthInterceptor(AuthProvider authProvider, NotificationRepository notificationRepository, Lazy<AuthService> authService) {
        return new AuthInterceptor(authProvider, notificationRepository, authService);
    }

    @Provides
    @Singleton
    static OkHttpClient provideOkHttpClient(@Named("Debuggable") boolean debuggable, HttpLoggingInterceptor httpLoggingInterceptor, AuthInterceptor authInterceptor) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Interceptors run in the order they are added, so any change the auth interceptor makes
        // to a request is already in place when the logging interceptor records it.
        builder.addInterceptor(authInterceptor);

        if (debuggable) {
            builder.addInterceptor(httpLoggingInterceptor);
        }

        // Connecting and reading each give up after 20 seconds, while the other timeouts keep
        // OkHttp's defaults.
        builder.connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS);

        return builder.build();
    }

    // -------------------------------------------------------------------------------------------
    // RETROFIT
    // -------------------------------------------------------------------------------------------
    @Provides
    @Singleton
    static Retrofit provideRetrofit(@Named("HOSTNAME") String baseUrl, Gson gson, OkHttpClient okHttpClient, @Named("IOScheduler") Scheduler scheduler, ResponseErrorMapper exceptionMapper) {
        // Retrofit asks call adapter factories in the order they were added. The custom factory,
        // which holds the error mapper, therefore gets the first chance at each return type. The
        // standard RxJava2 factory handles any type the custom one declines and subscribes calls
        // on the IO scheduler.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(new CustomRxJava2CallAdapterFactory(exceptionMapper))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(scheduler))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build();
    }

    @Provides
    @Singleton
    static AuthService provideAuthService(Retrofit retrofit) {
        // Each service is created once from the shared Retrofit, so every service uses the same
        // base URL, client, call adapters and converter.
        return retrofit.create(AuthService.class);
    }

    @Provides
    @Singleton
    static SignUpService provideSignUpService(Retrofit retrofit) {
        return retrofit.create(SignUpService.class);
    }

    @Provides
    @Singleton
    static FriendsService provideFriendsService(Retrofit retrofit) {
        return retrofit.create(FriendsService.class);
    }

    @Provides
    @Singleton
    static UploadService provideUploadService(Retrofit retrofit) {
        return retrofit.create(UploadService.class);
    }

    @Provides
    @Singleton
    static ImagesService provideImagesService(Retrofit retrofit) {
        return retrofit.create(ImagesService.class);
    }

    @Provides
    @Singleton
    static UserService provideUserService(Retrofit retrofit) {
        return retrofit.create(UserService.class);
    }

}
