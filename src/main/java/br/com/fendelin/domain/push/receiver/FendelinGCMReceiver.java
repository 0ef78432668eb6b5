package br.com.fendelin.domain.push.receiver;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationManagerCompat;

import br.com.fendelin.CustomApplication;
import br.com.fendelin.domain.notification.CenterNotification;
import br.com.fendelin.domain.notification.interfaces.NotificationProvider;

import com.helpshift.Core;

import javax.inject.Inject;

/**
 * Receives GCM pushes (com.google.android.c2dm.intent.RECEIVE). Helpshift's chat pushes go to
 * Helpshift; every other push is handed to the NotificationProvider, which stores it in the
 * notification center and builds the notification shown here.
 */
public class FendelinGCMReceiver extends BroadcastReceiver {

    private static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";

    private static final String EXTRA_ORIGIN = "origin";

    private static final String HELPSHIFT_ORIGIN = "helpshift";

    /**
     * Notifications are told apart by their tag, the push's identifier, so a push sent again with
     * the same identifier replaces the one shown.
     */
    private static final int NOTIFICATION_ID = 1;

    @Inject
    NotificationProvider notificationProvider;

    @Override
    public void onReceive(Context context, Intent intent) {
        final Bundle extras = intent.getExtras();
        if (!ACTION_RECEIVE.equals(intent.getAction()) || extras == null) {
            return;
        }

        if (HELPSHIFT_ORIGIN.equals(extras.getString(EXTRA_ORIGIN))) {
            Core.handlePush(context, intent);
            return;
        }

        CustomApplication.getInstance(context).getAppComponent().inject(this);
        // A silent push (nothing to show) gives no notification.
        final Notification notification = notificationProvider.handleNotificationPayload(extras);
        if (notification != null) {
            NotificationManagerCompat.from(context)
                    .notify(extras.getString(CenterNotification.IDENTIFIER), NOTIFICATION_ID, notification);
        }
    }
}
