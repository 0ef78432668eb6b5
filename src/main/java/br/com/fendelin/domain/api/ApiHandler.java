/*
 * Runs API requests on a background thread through the event bus and turns each outcome into a
 * callback on the request. execute posts a Request and onAPIRequest picks it up, calls tryCall,
 * and passes the body to success. Failures are mapped to typed exceptions, posted on the bus and
 * handed to failed. Requests with a cache key store each successful body as JSON and fall back to
 * it when the network fails. The last failed bus-reporting request is kept weakly so that
 * retryLastRequest can replay it.
 */
package br.com.fendelin.domain.api;

import android.content.Context;

import br.com.fendelin.android.sdk.api.Api;
import br.com.fendelin.android.sdk.api.FendelinApi;
import br.com.fendelin.domain.auth.AuthInteractor;
import br.com.fendelin.domain.support.UserSupport;
import br.com.fendelin.repository.interfaces.NotificationRepository;
import br.com.fendelin.shared.AuthProvider;
import br.com.fendelin.shared.cache.CacheHandler;
import br.com.fendelin.shared.remote.exception.ClientException;
import br.com.fendelin.shared.remote.exception.ConversionException;
import br.com.fendelin.shared.remote.exception.NetworkException;
import br.com.fendelin.shared.remote.exception.ServerException;
import br.com.fendelin.shared.remote.exception.UnauthorizedException;
import br.com.fendelin.ui.base.event.EventType;
import br.com.fendelin.util.StringUtils;

import com.crashlytics.android.Crashlytics;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.androidannotations.annotations.EBean;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

@EBean(scope = EBean.Scope.Singleton)
public class ApiHandler {

    private Api api;

    /**
     * The most recent request that failed while reporting on the bus. Each such failure overwrites
     * it and each success clears it. Being weak, it may already be collected when a retry arrives.
     */
    private WeakReference<Request> pendingRequest;

    private AuthProvider authProvider;

    private AuthInteractor authInteractor;

    private UserSupport userSupport;

    private NotificationRepository notificationRepository;

    private CacheHandler cacheHandler;

    public AuthProvider getAuthProvider() {
        return authProvider;
    }

    public void setCacheHandler(CacheHandler cacheHandler) {
        this.cacheHandler = cacheHandler;
    }

    public void setAuthProvider(AuthProvider authProvider) {
        this.authProvider = authProvider;
    }

    public void setAuthInteractor(AuthInteractor authInteractor) {
        this.authInteractor = authInteractor;
    }

    public void setNotificationRepository(NotificationRepository notificationRepository) {
        this.notificationRepository = notificationRepository;
    }

    public void setUserSupport(UserSupport userSupport) {
        this.userSupport = userSupport;
    }

    /**
     * Runs only through the default bus, so the request is handled if this handler is subscribed
     * there.
     */
    public void execute(Request request) {
        EventBus.getDefault().post(request);
    }

    public void retryLastRequest() {
        EventBus.getDefault().post(new EventType.RetryLastRequest());
    }

    /**
     * The success callback clears stored auth and sticky events, then announces LogoutSuccess.
     * Failures are ignored, per BaseRequest, so local state stays logged in if the call fails.
     */
    public void logout() {
        execute(new BaseRequest() {

            @Override
            public void success(Object data) {
                authInteractor.logout();
                EventBus.getDefault().removeAllStickyEvents();
                EventBus.getDefault().post(new EventType.LogoutSuccess());
                userSupport.logout();
            }

            @Override
            public Call tryCall(Api api) throws IOException {
                return api.logout();
            }
        });
    }

    public boolean isLogged() {
        return authProvider.isLogged();
    }

    /**
     * Reads authProvider, cacheHandler and notificationRepository at build time, so their setters
     * must run first. Changing them afterwards does not reach the built api.
     */
    public void create(Context context, String domain) {
        api = new FendelinApi.Builder(context)
            .withHostname(domain)
            .withLogging(false)
            .withClientId("YOUR_CLIENT_ID")
            .withClientKey("YOUR_CLIENT_KEY")
            .withAuthProvider(authProvider)
            .withCacheHandler(cacheHandler)
            .withNotificationRepository(notificationRepository)
            .create()
            .getApi();
    }

    public Api getApi() {
        return api;
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onAPIRequest(Request request) {
        String key = request.getCacheKey();
        // An empty or null key disables both storing and fallback. BaseRequest returns null, so
        // its subclasses never cache unless they override.
        boolean useCache = StringUtils.hasCharacter(key);

        boolean useEventBus = request.useEventBus();
        try {
            Call call = request.tryCall(api);
            // A request may skip the network by returning no call. It then succeeds with null and
            // nothing is cached.
            if (call == null) {
                request.success(null);
            } else {
                Response response = call.execute();
                Object body = response.body();
                // If success itself throws, the exception falls into the handlers below, so failed
                // can run after success.
                request.success(body);
                if (useCache) {
                    String json = FendelinApi.GSON.toJson(body);
                    cacheHandler.put(key, json);
                }
            }
            // Clearing here stops a later retry from replaying a request that has since succeeded.
            if (useEventBus) pendingRequest = null;
        } catch (IOException exception) {
            if (useCache) {
                String cache = cacheHandler.get(key);
                if (StringUtils.hasCharacter(cache)) {
                    // Recovers the response type from the request class's direct generic
                    // superclass. For example, an anonymous new BaseRequest<Profile>() {} yields
                    // Profile. A cached request must therefore extend a parameterized type, or
                    // this cast fails.
                    Type responseType = ((ParameterizedType) request.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
                    request.success(FendelinApi.GSON.fromJson(cache, responseType));
                } else {
                    NetworkException networkException = new NetworkException(exception);
                    if (useEventBus) {
                        // The request is kept for retry and the error is broadcast only when the
                        // request opts into the bus. failed is called in either case.
                        pendingRequest = new WeakReference<>(request);
                        reportNetworkException(networkException);
                    }
                    request.failed(networkException);
                }
            } else {
                NetworkException networkException = new NetworkException(exception);
                if (useEventBus) {
                    pendingRequest = new WeakReference<>(request);
                    reportNetworkException(networkException);
                }
                request.failed(networkException);
            }
        } catch (UnauthorizedException unauthorized) {
            if (useEventBus) {
                pendingRequest = new WeakReference<>(request);
                Timber.e(unauthorized, "UnauthorizedException");
                EventBus.getDefault().post(unauthorized);
            }
            request.failed(unauthorized);
        } catch (ClientException client) {
            if (useEventBus) {
                pendingRequest = new WeakReference<>(request);
                Timber.e(client, "ClientException: (httpStatus: %s, error: %s)", client.getHttpStatus(),
                    client.getErrorVO());
                EventBus.getDefault().post(client);
            }
            request.failed(client);
        } catch (ServerException server) {
            if (useEventBus) {
                pendingRequest = new WeakReference<>(request);
                Timber.e(server, "ServerException: (httpStatus: %s)", server.getHttpStatus());
                EventBus.getDefault().post(server);
            }
            request.failed(server);
        } catch (ConversionException conversion) {
            // Keeps the HTTP status but replaces the message with a fixed one before reporting.
            ConversionException conversionError = new ConversionException("Could not parse error response", conversion.getHttpStatus());
            if (useEventBus) {
                pendingRequest = new WeakReference<>(request);
                Timber.e(conversionError, "ConversionException: (httpStatus: %s)", conversionError.getHttpStatus());
                EventBus.getDefault().post(conversionError);
            }
            request.failed(conversionError);
        } catch (JsonParseException parse) {
            // A Gson failure is reported as the same kind of conversion error, with status 200.
            ConversionException conversionError = new ConversionException("Could not parse error response", 200);
            if (useEventBus) {
                pendingRequest = new WeakReference<>(request);
                Timber.e(conversionError, "ConversionException: (httpStatus: %s)", conversionError.getHttpStatus());
                EventBus.getDefault().post(conversionError);
            }
            request.failed(conversionError);
        } catch (Exception exception) {
            Crashlytics.logException(exception);
            request.failed(exception);
        }

    }

    private static void reportNetworkException(NetworkException e) {
        Timber.e(e, "NetworkException");
        EventBus.getDefault().post(e);
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onRetryRequest(EventType.RetryLastRequest event) {
        if (pendingRequest != null) {
            Request request = pendingRequest.get();
            if (request != null) {
                Timber.i("Retrying last request");
                onAPIRequest(request);
            }
        }
    }

    /**
     * Defaults for most requests: no caching, ignored failures, and errors reported on the bus.
     * Subclasses supply only tryCall and success.
     */
    public static abstract class BaseRequest<T> implements Request<T> {

        @Override
        public String getCacheKey() {
            return null;
        }

        @Override
        public void failed(Exception e) {
            // do nothing
        }

        @Override
        public boolean useEventBus() {
            return true;
        }
    }

    /**
     * Contract run by onAPIRequest. tryCall may return null to succeed without a call, and
     * useEventBus decides whether failures are broadcast and remembered for retry.
     */
    public interface Request<T> {

        Call<T> tryCall(Api api) throws IOException;

        String getCacheKey();

        void success(T data);

        void failed(Exception exception);

        boolean useEventBus();
    }
}
