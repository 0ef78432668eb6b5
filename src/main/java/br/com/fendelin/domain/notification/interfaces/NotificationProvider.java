/*
 * Contract for storing the user's push channel id, turning payload bundles into notifications and
 * opening deeplinked notifications.
 */
package br.com.fendelin.domain.notification.interfaces;

import android.app.Notification;
import android.os.Bundle;

public interface NotificationProvider {
    void saveUserPushChannelId(String id);
    String getUserPushChannelId();
    Notification handleNotificationPayload(Bundle bundle);
    boolean openUrbanAirshipNotificationWithDeeplink(Bundle bundle);
}
