/*
 * Receives Urban Airship broadcasts. Each broadcast first gets its NotificationProvider injected
 * from the application's component. The base receiver then dispatches it to the channel callbacks,
 * which save the push channel id, or to the open callback, which follows the notification's
 * deeplink.
 */
package br.com.fendelin.domain.push.urbanairship;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import br.com.fendelin.CustomApplication;
import br.com.fendelin.domain.notification.interfaces.NotificationProvider;

import com.urbanairship.AirshipReceiver;

import javax.inject.Inject;

public class CustomAirshipReceiver extends AirshipReceiver {

    @Inject
    NotificationProvider notificationProvider;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Injection must come before super.onReceive, because the callbacks that super.onReceive
        // triggers use notificationProvider.
        CustomApplication.getInstance(context).getAppComponent().inject(this);
        super.onReceive(context, intent);
    }

    @Override
    protected void onChannelCreated(@NonNull Context context, @NonNull String channelId) {
        notificationProvider.saveUserPushChannelId(channelId);
    }

    @Override
    protected void onChannelUpdated(@NonNull Context context, @NonNull String channelId) {
        notificationProvider.saveUserPushChannelId(channelId);
    }

    @Override
    protected boolean onNotificationOpened(@NonNull Context context, @NonNull NotificationInfo notificationInfo) {
        // The provider's boolean is returned to Airship as whether opening the notification was
        // handled.
        return notificationProvider.openUrbanAirshipNotificationWithDeeplink(notificationInfo.getMessage().getPushBundle());
    }
}
