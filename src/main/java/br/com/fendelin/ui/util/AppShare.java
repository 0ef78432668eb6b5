package br.com.fendelin.ui.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.crashlytics.android.Crashlytics;

/**
 * Opens the system share flows for a text: straight into WhatsApp or Messenger, or through the
 * chooser. An app that cannot be opened is logged and nothing is shown.
 */
public class AppShare {

    private static final String TEXT_TYPE = "text/plain";

    private final Activity activity;

    public AppShare(Activity activity) {
        this.activity = activity;
    }

    public void openShareWhatsApp(String message) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(TEXT_TYPE);
        intent.setPackage(AppInstalledInfo.PACKAGE_WHATSAPP);
        intent.putExtra(Intent.EXTRA_TEXT, message);
        start(intent);
    }

    /**
     * The title heads the chooser and goes as the subject for apps that use one, such as e-mail.
     */
    public void openShareDefault(String message, String title) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(TEXT_TYPE);
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, message);
        start(Intent.createChooser(intent, title));
    }

    /**
     * Sends the message with the link on a line of its own to Messenger, which shows the link's
     * preview image.
     */
    public void openShareMessengerDialog(String message, String title, String imgUrl) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(TEXT_TYPE);
        intent.setPackage(AppInstalledInfo.PACKAGE_MESSENGER);
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, message + "\n" + imgUrl);
        start(intent);
    }

    private void start(Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Crashlytics.logException(e);
        }
    }
}
