/*
 * Configures Urban Airship at startup. createAirshipConfigOptions supplies app keys and secrets,
 * the GCM sender, the notification icon and the accent colour. onAirshipReady then turns user
 * notifications on. Because setInProduction(true) is set, Airship uses the production key and
 * secret, not the development pair.
 */
package br.com.fendelin.domain.push.urbanairship;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import br.com.fendelin.R;

import com.urbanairship.AirshipConfigOptions;
import com.urbanairship.Autopilot;
import com.urbanairship.UAirship;

import timber.log.Timber;

public class CustomAirshipAutopilot extends Autopilot {

    @Override
    @Nullable
    public AirshipConfigOptions createAirshipConfigOptions(@NonNull Context context) {
        AirshipConfigOptions configOptions;

        Timber.d("Is Debugfalse");

        configOptions = new AirshipConfigOptions.Builder()
                .setDevelopmentAppKey("YOUR_URBAN_AIRSHIP_APP_KEY")
                .setDevelopmentAppSecret("YOUR_URBAN_AIRSHIP_APP_SECRET")
                .setProductionAppKey("YOUR_URBAN_AIRSHIP_APP_KEY")
                .setProductionAppSecret("YOUR_URBAN_AIRSHIP_APP_SECRET")
                .setInProduction(true)
                .setGcmSender("YOUR_GCM_SENDER_ID")
                .setNotificationIcon(R.drawable.ic_notification)
                .setNotificationAccentColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .build();

        return configOptions;
    }

    @Override
    public void onAirshipReady(UAirship airship) {
        // Runs once Airship is ready, so notifications are enabled without waiting for any user
        // action.
        airship.getPushManager().setUserNotificationsEnabled(true);
    }
}
