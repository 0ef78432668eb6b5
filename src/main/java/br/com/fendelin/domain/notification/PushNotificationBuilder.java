package br.com.fendelin.domain.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import br.com.fendelin.R;
import br.com.fendelin.data.notification.NotificationCenterRepository;
import br.com.fendelin.domain.notification.interfaces.NotificationProvider;
import br.com.fendelin.repository.interfaces.NotificationRepository;
import br.com.fendelin.ui.splash.SplashActivity_;

import com.crashlytics.android.Crashlytics;
import com.google.gson.JsonObject;

import io.reactivex.Scheduler;
import io.reactivex.internal.functions.Functions;

/**
 * Turns push payloads into notifications of the notification center. A payload carries the
 * center's fields as plain extras ("title", "description", "iconUrl", "deeplink", "identifier",
 * "type", "date"); tapping the notification opens SplashActivity_ with the deep link as data and
 * the notification as CENTER_NOTIFICATION_JSON, which the splash marks as seen.
 */
public class PushNotificationBuilder implements NotificationProvider {

    static final String CHANNEL_ID = "fendelin_push";

    static final String EXTRA_CENTER_NOTIFICATION_JSON = "CENTER_NOTIFICATION_JSON";

    private static final String[] PAYLOAD_KEYS = {
            CenterNotification.TITLE,
            CenterNotification.DESCRIPTION,
            CenterNotification.ICON_URL,
            CenterNotification.DEEPLINK,
            CenterNotification.IDENTIFIER,
            CenterNotification.TYPE,
            CenterNotification.DATE
    };

    private final Context context;
    private final NotificationRepository notificationRepository;
    private final NotificationCenterRepository notificationCenterRepository;
    private final CenterNotificationMapper mapper;
    private final Scheduler ioScheduler;

    public PushNotificationBuilder(Context context,
                                   NotificationRepository notificationRepository,
                                   NotificationCenterRepository notificationCenterRepository,
                                   CenterNotificationMapper mapper,
                                   Scheduler ioScheduler) {
        this.context = context;
        this.notificationRepository = notificationRepository;
        this.notificationCenterRepository = notificationCenterRepository;
        this.mapper = mapper;
        this.ioScheduler = ioScheduler;
    }

    @Override
    public void saveUserPushChannelId(String id) {
        notificationRepository.saveUserPushChannelId(id);
    }

    @Override
    public String getUserPushChannelId() {
        return notificationRepository.getUserPushChannelId();
    }

    /**
     * Stores the notification in the center and builds the system notification for it. A payload
     * with neither title nor description (a silent push) gives null and stores nothing.
     */
    @Override
    public Notification handleNotificationPayload(Bundle bundle) {
        final String notificationJson = toCenterNotificationJson(bundle);
        final CenterNotification notification = CenterNotification.fromPushExtras(notificationJson);
        if (TextUtils.isEmpty(notification.getTitle()) && TextUtils.isEmpty(notification.getDescription())) {
            return null;
        }

        // Fire-and-forget on the IO scheduler: a failed write is only reported.
        notificationCenterRepository.insert(mapper.mapDomainObject(notification))
                .subscribeOn(ioScheduler)
                .subscribe(Functions.emptyConsumer(), Crashlytics::logException);

        createChannel();

        final String title = TextUtils.isEmpty(notification.getTitle())
                ? context.getString(R.string.app_name)
                : notification.getTitle();
        final Intent intent = createOpenIntent(notification.getDeeplink(), notificationJson);
        // One request code per notification, so the extras of an earlier one are not replaced.
        final PendingIntent contentIntent = PendingIntent.getActivity(context,
                requestCodeOf(notification), intent, PendingIntent.FLAG_UPDATE_CURRENT);

        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setContentTitle(title)
                .setContentText(notification.getDescription())
                .setStyle(new NotificationCompat.BigTextStyle().bigText(notification.getDescription()))
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .build();
    }

    /**
     * Opens the splash with the push's deep link. Without a deep link it returns false and
     * leaves the open to Urban Airship's default (the launcher).
     */
    @Override
    public boolean openUrbanAirshipNotificationWithDeeplink(Bundle bundle) {
        final String notificationJson = toCenterNotificationJson(bundle);
        final String deeplink = bundle.getString(CenterNotification.DEEPLINK);
        if (TextUtils.isEmpty(deeplink)) {
            return false;
        }
        context.startActivity(createOpenIntent(deeplink, notificationJson));
        return true;
    }

    private Intent createOpenIntent(String deeplink, String notificationJson) {
        final Intent intent = new Intent(context, SplashActivity_.class);
        if (!TextUtils.isEmpty(deeplink)) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(deeplink));
        }
        intent.putExtra(EXTRA_CENTER_NOTIFICATION_JSON, notificationJson);
        // Started from a receiver, outside any task, so a new task is required.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * Only the center's keys are copied, as strings, so the JSON reads back as a CenterNotification
     * (a date in ISO 8601, e.g. "2030-01-31T12:00:00Z").
     */
    private static String toCenterNotificationJson(Bundle bundle) {
        final JsonObject json = new JsonObject();
        for (String key : PAYLOAD_KEYS) {
            final String value = bundle.getString(key);
            if (value != null) {
                json.addProperty(key, value);
            }
        }
        return json.toString();
    }

    private static int requestCodeOf(CenterNotification notification) {
        final String identifier = notification.getIdentifier();
        return TextUtils.isEmpty(identifier) ? (int) System.currentTimeMillis() : identifier.hashCode();
    }

    private void createChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final NotificationManager manager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Creating an existing channel again changes nothing.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
    }
}
