package br.com.fendelin.domain.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;

import br.com.fendelin.AppRun;
import br.com.fendelin.CustomApplication;
import br.com.fendelin.PhoneTestRunner;
import br.com.fendelin.stub.api.ApiStandIn;
import br.com.fendelin.ui.account.AccountActivity_;
import br.com.fendelin.ui.splash.SplashActivity_;

import com.google.android.gms.iid.InstanceID;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.urbanairship.UAirship;

import org.json.JSONArray;
import org.json.JSONException;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(PhoneTestRunner.class)
public class PushTest {

    private static final String DANIEL = "daniel.souza@example.com";

    private static ApiStandIn api;

    @BeforeClass
    public static void startApi() {
        api = ApiStandIn.start(ApiStandIn.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopApi() {
        api.stop();
    }

    @Before
    public void resetApi() {
        api.reset();
    }

    @Test
    public void gcmPushIsShownStoredAndItsTapOpensTheDeepLinkMarkedSeen() throws Exception {
        signIn(api);

        sendGcmPush(push("aviso-1", "Sua apólice foi renovada", "fendelin://myaccount"));

        List<Notification> shown = notificationManager().getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Sua apólice foi renovada", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        // The stored entry starts unseen, and tapping the notification must mark it seen.
        assertFalse(stored().getJSONObject(0).getBoolean("seen"));

        // `send()` fires the notification's PendingIntent, which starts the splash with the deep
        // link as its data. The splash is then created by hand from that intent and routes the
        // link to the account screen, with up to ten seconds for its start-up wait.
        shown.get(0).contentIntent.send();
        Intent open = AppRun.nextStarted(1000);
        assertEquals(SplashActivity_.class.getName(), open.getComponent().getClassName());
        assertEquals("fendelin://myaccount", open.getDataString());
        Robolectric.buildActivity(SplashActivity_.class, open).setup();
        assertEquals(AccountActivity_.class.getName(), AppRun.nextStarted(10000).getComponent().getClassName());
        assertTrue(stored().getJSONObject(0).getBoolean("seen"));
    }

    @Test
    public void silentGcmPushShowsAndStoresNothing() throws Exception {
        // Removing the description, with the title already empty, leaves no text to show, and such
        // a push is neither shown nor stored.
        Bundle silent = push("silencioso", "", "fendelin://myaccount");
        silent.remove("description");

        sendGcmPush(silent);

        assertTrue(notificationManager().getAllNotifications().isEmpty());
        assertEquals(0, stored().length());
    }

    @Test
    public void airshipChannelGoesWithLoginAndOpenedPushOpensItsDeepLink() {
        Application app = RuntimeEnvironment.getApplication();
        // `settle` gives Airship time to get its channel, which the app must already have handed
        // to its notification repository on start.
        AppRun.settle();
        String channel = UAirship.shared().getPushManager().getChannelId();
        assertNotNull(channel);
        assertEquals(channel, CustomApplication.getInstance(app).getAppComponent().notificationRepository()
                .getUserPushChannelId());

        signIn(api);
        // Signing in sends that channel to the API, which records it on Daniel's user.
        assertTrue(api.state().userByEmail(DANIEL).pushChannels.contains(channel));

        // An opened push with a deep link goes through the splash with the link as its data.
        app.sendBroadcast(opened(push("aviso-2", "Convide seus amigos", "fendelin://invitefriends")));
        Intent open = AppRun.nextStarted(1000);
        assertEquals(SplashActivity_.class.getName(), open.getComponent().getClassName());
        assertEquals("fendelin://invitefriends", open.getDataString());

        // Without a deep link the app leaves the open to Airship, which opens the launcher
        app.sendBroadcast(opened(push("aviso-3", "Bom dia", null)));
        Intent launcher = AppRun.nextStarted(1000);
        assertNull(launcher.getData());
        assertTrue(launcher.hasCategory(Intent.CATEGORY_LAUNCHER));
    }

    @Test
    public void tokenRefreshHandsTheTokenToAnalyticsWhenSignedIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        signIn(api);
        // Home loads the profile, which identifies the user to analytics
        AppRun.launch();
        MixpanelAPI.People people = MixpanelAPI.getInstance(app, "YOUR_MIXPANEL_TOKEN").getPeople();
        // The push id is cleared first so that only the refresh below can set it.
        people.clearPushRegistrationId();

        // The service is found from the manifest by the instance-ID action and checked to be
        // `InstanceIDService_`. It is then created and started once, as the system would on a
        // token refresh.
        Intent refresh = new Intent("com.google.android.gms.iid.InstanceID").setPackage(app.getPackageName());
        String service = app.getPackageManager().resolveService(refresh, 0).serviceInfo.name;
        assertEquals(InstanceIDService_.class.getName(), service);
        Robolectric.buildService(InstanceIDService_.class, refresh).create().startCommand(0, 1);
        AppRun.settle();

        // The id handed on must equal the token that InstanceID gives for the sender id and the
        // GCM scope.
        assertEquals(InstanceID.getInstance(app).getToken("YOUR_GCM_SENDER_ID", "GCM"), people.getPushRegistrationId());
    }

    /** Signs in a customer without policies yet, whose home shows no policy pages. */
    public static void signIn(ApiStandIn api) {
        api.state().createUser("Daniel Souza", DANIEL, "529.982.247-25", "Souza2026");
        CustomApplication.getInstance(RuntimeEnvironment.getApplication()).getAppComponent().authInteractor()
                .authenticate(DANIEL, "Souza2026")
                .blockingAwait();
    }

    /**
     * Builds the extras that the push receivers read. The description is the title plus a fixed
     * suffix, so an empty title still gives text. When no deep link is given, the key is left out
     * rather than set to null.
     */
    public static Bundle push(String identifier, String title, String deeplink) {
        Bundle bundle = new Bundle();
        bundle.putString("identifier", identifier);
        bundle.putString("title", title);
        bundle.putString("description", title + ": toque para ver.");
        bundle.putString("type", "alert");
        bundle.putString("date", "2099-12-31T12:00:00Z");
        if (deeplink != null) {
            bundle.putString("deeplink", deeplink);
        }
        return bundle;
    }

    /** Hands the receivers a push as the GCM service, which holds the permission to send, delivers it. */
    public static void sendGcmPush(Bundle push) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("com.google.android.c2dm.permission.SEND");
        // The category is the app's package, which the GCM receivers' filters match on. `settle`
        // then lets the receiver and anything it posts run.
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE")
                .addCategory(app.getPackageName())
                .putExtras(push));
        AppRun.settle();
    }

    private static Intent opened(Bundle push) {
        Application app = RuntimeEnvironment.getApplication();
        // The package and category keep the broadcast to the app's own receiver, and the push
        // rides in the extra under Airship's message-bundle key.
        return new Intent("com.urbanairship.push.OPENED")
                .addCategory(app.getPackageName())
                .setPackage(app.getPackageName())
                .putExtra("com.urbanairship.push.EXTRA_PUSH_MESSAGE_BUNDLE", push);
    }

    private static org.robolectric.shadows.ShadowNotificationManager notificationManager() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /** The notification centre's stored list. */
    public static JSONArray stored() throws JSONException {
        // Falls back to "[]" when nothing has been stored yet, so an empty list reads as length 0.
        return new JSONArray(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getString("PREFERENCES_KEY_NOTIFICATION_LIST", "[]"));
    }
}
