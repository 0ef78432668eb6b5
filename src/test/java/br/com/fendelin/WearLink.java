package br.com.fendelin;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.WearableListenerService;
import com.patloew.rxwear.RxWear;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The phone's side of the watch link, as Google Play services keeps it on a phone: the listener
 * service that the manifest declares for wearable messages is created and gets every message sent
 * to the phone through the shared data layer (RxWear's stand-in folder).
 */
public final class WearLink {

    private WearLink() {
    }

    /** Points the data layer of the apps started from now on at a new empty folder in target/. */
    public static void useNewFolder() {
        try {
            System.setProperty("rxwear.dir", Files.createTempDirectory(Paths.get("target"), "rxwear").toString());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @SuppressWarnings("unchecked")
    public static WearableListenerService connect() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent("com.google.android.gms.wearable.MESSAGE_RECEIVED", Uri.parse("wear://*/"))
                .setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveService(intent, 0);
        if (info == null) {
            throw new IllegalStateException("No service for " + intent);
        }
        try {
            Class<? extends WearableListenerService> type =
                    (Class<? extends WearableListenerService>) Class.forName(info.serviceInfo.name);
            WearableListenerService service = Robolectric.buildService(type, intent).create().get();
            new RxWear(app).message().listen("/", MessageApi.FILTER_PREFIX).subscribe(service::onMessageReceived);
            return service;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
