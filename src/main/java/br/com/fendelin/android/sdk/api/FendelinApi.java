/*
 * Builds the HTTP stack once and exposes the resulting Api facade together with the collaborators
 * it was built from. The Builder collects the host, optional version, timeout, logging flag and
 * the AuthProvider, NotificationRepository and CacheHandler instances. The private constructor
 * then wires one OkHttpClient with the two interceptors, builds one Retrofit instance over a
 * normalised base URL, and creates both API proxies from it. The same AuthProvider reaches the
 * interceptors and the Api, so a token saved during a refresh is seen by later requests. The
 * static GSON instance is shared by the Retrofit converter and by ResponseInterceptor, which uses
 * it to parse error bodies.
 */
package br.com.fendelin.android.sdk.api;

import android.content.Context;

import br.com.fendelin.android.sdk.api.type.DateType;
import br.com.fendelin.android.sdk.api.type.MoneyType;
import br.com.fendelin.android.sdk.api.type.PercentageType;
import br.com.fendelin.android.sdk.api.typeAdapter.DateTypeAdapter;
import br.com.fendelin.android.sdk.api.typeAdapter.MoneyTypeAdapter;
import br.com.fendelin.android.sdk.api.typeAdapter.PercentageTypeAdapter;
import br.com.fendelin.repository.interfaces.NotificationRepository;
import br.com.fendelin.shared.AuthProvider;
import br.com.fendelin.shared.cache.CacheHandler;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Provides a holder for the remote APIs
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public final class FendelinApi {

    // Combined with API_VERSION by RequestInterceptor into the Accept header "application/json;
    // version=1".
    public static final String JSON_MIME_TYPE = "application/json";

    public static final String API_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ";

    public static final String API_VERSION = "1";

    // Custom adapters handle the DateType, MoneyType and PercentageType wrappers; setDateFormat
    // applies only to plain java.util.Date fields.
    public static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(DateType.class, new DateTypeAdapter())
            .registerTypeAdapter(MoneyType.class, new MoneyTypeAdapter())
            .registerTypeAdapter(PercentageType.class, new PercentageTypeAdapter())
            .setDateFormat(API_DATE_FORMAT).create();

    private final AuthProvider authProvider;

    private final Api api;

    private CacheHandler cacheHandler;

    private final NotificationRepository notificationRepository;


    public final AuthProvider getAuthProvider() {
        return this.authProvider;
    }

    public final Api getApi() {
        return this.api;
    }

    private FendelinApi(Builder builder) {
        this.cacheHandler = builder.cacheHandler;
        this.authProvider = builder.authProvider;
        this.notificationRepository = builder.notificationRepository;

        // Both interceptors receive the same AuthProvider, so the token the response side saves
        // after a refresh is the one the request side attaches next.
        RequestInterceptor requestInterceptor = new RequestInterceptor(this.authProvider);
        ResponseInterceptor responseInterceptor = new ResponseInterceptor(this.authProvider, this.notificationRepository);

        // The timeout from the Builder, 15 seconds by default, is applied only to connecting; read
        // and write timeouts keep OkHttp's defaults.
        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder().connectTimeout(builder.timeout, builder.timeUnit);

        // As a network interceptor, the logger sees the final request, including the Accept and
        // Authorization headers added by the application interceptors.
        if (builder.loggingEnabled) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            okHttpBuilder.addNetworkInterceptor(loggingInterceptor);
        }

        // Application interceptors run in the order added, so ResponseInterceptor is outermost and
        // sees the request before RequestInterceptor adds its headers; when it retries after a
        // refresh, the retried request therefore picks up the new token.
        OkHttpClient okHttpClient = okHttpBuilder.addInterceptor(responseInterceptor)
                                                 .addInterceptor(requestInterceptor).build();

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();

        // Retrofit requires a base URL ending in a slash. For example, hostname "h" and version
        // "v2" give "h/v2/", and with no version the result is just "h/". withHostname must be
        // called before create, since hostname is read here without a null check.
        String endpointUrl = builder.hostname;
        if (!endpointUrl.endsWith("/")) {
            endpointUrl += "/";
        }

        if (builder.version != null) {
            endpointUrl += builder.version;

            if (!builder.version.endsWith("/")) {
                endpointUrl += "/";
            }
        }

        Retrofit retrofit = retrofitBuilder
                .baseUrl(endpointUrl)
                .addConverterFactory(GsonConverterFactory.create(GSON))
                .client(okHttpClient)
                .build();

        // Both proxies share one Retrofit instance, so they share the same client, interceptors
        // and converter.
        ServiceApi serviceApi = retrofit.create(ServiceApi.class);
        LoginApi loginApi = retrofit.create(LoginApi.class);

        // These back-references can only be set once the client exists; they are assigned before
        // the Api is created, so no request can reach the interceptor while they are still null.
        responseInterceptor.client = okHttpClient;
        responseInterceptor.loginApi = loginApi;
        this.api = new Api(serviceApi, loginApi, this.authProvider, this.notificationRepository);
    }

    public final CacheHandler getCacheHandler() {
        return this.cacheHandler;
    }

    public static class Builder {

        private final WeakReference<Context> context;

        private String hostname;

        private String version;

        private String clientId;

        private String clientKey;

        /**
         * Defaults used when withTimeout is never called: 15 seconds.
         */
        private long timeout = 15L;

        private TimeUnit timeUnit = TimeUnit.SECONDS;

        private boolean loggingEnabled;

        private AuthProvider authProvider;

        private NotificationRepository notificationRepository;

        private CacheHandler cacheHandler;

        public Builder(Context context) {
            // Only the application context is kept, held weakly, so the Builder does not keep an
            // Activity alive.
            this.context = new WeakReference<>(context.getApplicationContext());
        }

        public Builder withHostname(String hostname) {
            if (hostname == null) {
                throw new IllegalArgumentException("hostname == null");
            }
            this.hostname = hostname;
            return this;
        }

        public Builder withVersion(String version) {
            this.version = version;
            return this;
        }

        public Builder withClientId(String clientId) {
            this.clientId = clientId;
            return this;
        }

        public Builder withClientKey(String clientKey) {
            this.clientKey = clientKey;
            return this;
        }

        public Builder withTimeout(long timeout, TimeUnit unit) {
            // Zero passes this check; in OkHttp a timeout of zero means no timeout.
            if (timeout < 0) {
                throw new IllegalArgumentException("timeout < 0");
            }
            if (unit == null) {
                throw new IllegalArgumentException("unit == null");
            }
            this.timeout = timeout;
            this.timeUnit = unit;
            return this;
        }

        public Builder withLogging(boolean loggingEnabled) {
            this.loggingEnabled = loggingEnabled;
            return this;
        }

        public Builder withAuthProvider(AuthProvider authProvider) {
            this.authProvider = authProvider;
            return this;
        }

        public Builder withNotificationRepository(NotificationRepository notificationRepository) {
            this.notificationRepository = notificationRepository;
            return this;
        }

        public Builder withCacheHandler(CacheHandler cacheHandler) {
            this.cacheHandler = cacheHandler;
            return this;
        }

        /**
         * Each call builds a separate client, Retrofit instance and Api.
         */
        public FendelinApi create() {
            return new FendelinApi(this);
        }
    }
}
