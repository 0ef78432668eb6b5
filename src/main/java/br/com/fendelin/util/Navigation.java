/*
 * Singleton helper that starts activities for phone, store, PDF, web, email and deep-link screens.
 * Every intent goes through the injected root context. Most methods set FLAG_ACTIVITY_NEW_TASK,
 * because that context may not be an activity. Web opening and single-screen intent building are
 * passed on to the shared Navigation singleton, and the list builder here only orders the screens.
 */
package br.com.fendelin.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import br.com.fendelin.ui.util.AppScreen;

import com.crashlytics.android.Crashlytics;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean(scope = EBean.Scope.Singleton)
public class Navigation {

    /**
     * Filled in by AndroidAnnotations; the Navigation_ subclass sets it to the application
     * context.
     */
    @RootContext
    Context context;

    public void openCallActivity(String telephoneNumber) {
        startPhoneAction(Intent.ACTION_CALL, telephoneNumber);
    }

    public void openDialActivity(String telephoneNumber) {
        startPhoneAction(Intent.ACTION_DIAL, telephoneNumber);
    }

    /**
     * Tries the store app first and falls back to the store web page if no app can handle the
     * market scheme.
     */
    public void openPlayStore() {

        final Intent goToMarket = new Intent(Intent.ACTION_VIEW);
        // Set before the try so the fallback reuses the same flags and changes only the data URI.
        goToMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            goToMarket.setData(Uri.parse("market://details?id=br.com.fendelin"));
            context.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            goToMarket.setData(Uri.parse("https://play.google.com/store/apps/details?id=br.com.fendelin"));
            context.startActivity(goToMarket);
        }
    }

    /**
     * Returns true if a viewer or a share target was started, and false if neither exists or the
     * lookup failed. With no PDF viewer installed but an email app present, the file is handed to
     * ACTION_SEND instead.
     */
    public boolean tryOpenPdf(Uri fileUri) {
        Intent openPdfIntent = new Intent(Intent.ACTION_VIEW);
        openPdfIntent.setDataAndType(fileUri, "application/pdf");
        // The read-permission grant lets the receiving app open a content URI owned by this app.
        openPdfIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_HISTORY);

        final PackageManager packageManager = context.getPackageManager();
        try {
            // Checking for handlers first avoids the ActivityNotFoundException that starting an
            // unhandled intent would throw.
            final List<ResolveInfo> availableActivities = packageManager.queryIntentActivities(openPdfIntent, PackageManager.MATCH_ALL);
            if (availableActivities.isEmpty()) {

                // no viewer available, fall back to sharing the file
                final Intent alternativeIntent = new Intent(Intent.ACTION_SEND);
                alternativeIntent.setType("application/pdf");
                alternativeIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
                alternativeIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_HISTORY);

                // The share intent gets the same check, so false is returned instead of starting
                // an intent that nothing can handle.
                if (!packageManager
                        .queryIntentActivities(alternativeIntent, PackageManager.MATCH_ALL)
                        .isEmpty()) {

                    context.startActivity(alternativeIntent);
                    return true;
                }
                return false;
            }
        } catch (ActivityNotFoundException e) {
            Crashlytics.logException(e);
            return false;
        }

        // Reached only when at least one PDF viewer was found.
        context.startActivity(openPdfIntent);
        return true;
    }

    public void openWebsite(AppCompatActivity activity, int requestCode, Uri uri, int actionBarColor) {
        br.com.fendelin.shared.util.Navigation.getInstance()
                .openWebsite(activity, requestCode, uri, actionBarColor);
    }

    public void openWebsite(Fragment fragment, int requestCode, Uri uri, int actionBarColor) {
        br.com.fendelin.shared.util.Navigation.getInstance()
                .openWebsite(fragment, requestCode, uri, actionBarColor);
    }

    private void startPhoneAction(@NonNull String action, String telephoneNumber) {
        final Intent intent = new Intent(action);
        // The number is added to the tel: scheme unescaped, so it must already be a valid phone
        // number string.
        intent.setData(Uri.parse("tel:" + telephoneNumber));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Builds one intent per screen in reverse list order, for example [A, B, C] gives intents for
     * C, B, A. A null or empty list gives an empty list, never null.
     */
    public List<Intent> createIntentsFor(Activity activity, List<AppScreen> screens,
                                         String deepLinkUri) {

        List<Intent> result = new ArrayList<>();

        if (screens != null && !screens.isEmpty()) {
            for (int i = screens.size() - 1; i >= 0; i--) {
                result.add(createIntentFor(activity, screens.get(i), deepLinkUri));
            }
        }

        return result;
    }

    public Intent createIntentFor(Activity activity, AppScreen screen, String deepLinkUri) {
        return br.com.fendelin.shared.util.Navigation.getInstance().createIntentFor(activity, screen, deepLinkUri);
    }

    /**
     * The bundle must not be null; a missing key gives null.
     */
    public String getDeepLinkUri(Bundle bundle) {
        return bundle.getString("deeplink_uri");
    }

    public void openSendEmail(@StringRes int subjectId, @StringRes int chooserTitleId) {
        Intent sendEmailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:help@support.example"));
        sendEmailIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(subjectId));
        // A chooser lets the user pick an email app each time; the subject is resolved from
        // resources before sending.
        Intent chooserIntent = Intent.createChooser(sendEmailIntent, context.getString(chooserTitleId));
        chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooserIntent);
    }
}
