/*
 * Sends identity and events to Mixpanel. setup creates a client for the application and registers
 * for activity lifecycle callbacks and EventBus events. The lifecycle callbacks keep one client
 * per activity and point mixpanelApi at the client of the activity most recently created or
 * resumed. Event handlers send through that current client, so setup must run before anything is
 * posted.
 */
package br.com.fendelin.domain.analytics.tracker;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;

import br.com.fendelin.CustomApplication;
import br.com.fendelin.android.sdk.api.FendelinApi;
import br.com.fendelin.domain.analytics.SimpleActivityLifecycleCallbacks;
import br.com.fendelin.domain.analytics.interfaces.MixpanelEvent;
import br.com.fendelin.domain.analytics.interfaces.MixpanelIdentity;
import br.com.fendelin.domain.push.PushTokenControl;
import br.com.fendelin.ui.base.event.EventBusHelper;

import com.crashlytics.android.Crashlytics;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.util.Map;
import java.util.WeakHashMap;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

@EBean(scope = EBean.Scope.Singleton)
public class MixpanelTracker extends SimpleActivityLifecycleCallbacks {

    /**
     * Weak keys let an Activity that is never removed here still be garbage collected.
     */
    private Map<Activity, MixpanelAPI> activityMixpanelApis = new WeakHashMap<>();

    @App
    CustomApplication app;

    @Bean
    PushTokenControl pushTokenControl;

    private MixpanelAPI mixpanelApi;

    public void setup(EventBus eventBus) {
        // app must already be injected by MixpanelTracker_.init_ before setup is called.
        mixpanelApi = MixpanelAPI.getInstance(app, "YOUR_MIXPANEL_TOKEN");
        app.registerActivityLifecycleCallbacks(this);
        EventBusHelper.maybeRegisterEventBus(eventBus, this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mixpanelApi = MixpanelAPI.getInstance(activity, "YOUR_MIXPANEL_TOKEN");
        activityMixpanelApis.put(activity, mixpanelApi);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Switches the current client back to the one stored when this activity was created.
        mixpanelApi = activityMixpanelApis.get(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Flushes whichever client is current before the activity's entry is dropped.
        mixpanelApi.flush();
        activityMixpanelApis.remove(activity);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnalyticsIdentifyEvent(MixpanelIdentity identity) {
        // The same id is used for the event stream and the people profile. The profile then gets
        // the identity's serialized fields as its properties.
        mixpanelApi.identify(identity.getId());
        mixpanelApi.getPeople().identify(identity.getId());
        pushTokenControl.setup();

        try {
            mixpanelApi.getPeople().set(toJsonObject(identity));
        } catch (JSONException e) {
            Crashlytics.logException(e);
            Timber.e("Couldn't parse to json");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMixPanelEventFired(MixpanelEvent mixpanelEvent) {
        if (mixpanelEvent != null) {
            try {
                // The event name is the string resource resolved through app. The properties are
                // the event's Gson fields, for example OpenClaimStatusContent(3) gives
                // {"Count":3}. If the JSON step fails, the exception is logged and that event is
                // not sent.
                mixpanelApi.track(app.getString(mixpanelEvent.getMixpanelKey()), toJsonObject(mixpanelEvent));
            } catch (JSONException e) {
                Crashlytics.logException(e);
                Timber.e("Couldn't parse to json");
            }
        }
    }

    public void updatePushToken(@NonNull String token) {
        final MixpanelAPI.People people = mixpanelApi.getPeople();
        if (people != null) people.setPushRegistrationId(token);
    }

    private static JSONObject toJsonObject(Object object) throws JSONException {
        // Serializes with the shared FendelinApi Gson, so SerializedName names become the JSON
        // keys. The string is then parsed back into an org.json object for the Mixpanel API.
        return new JSONObject(FendelinApi.GSON.toJson(object));
    }
}
