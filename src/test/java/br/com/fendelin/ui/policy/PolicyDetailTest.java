package br.com.fendelin.ui.policy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import br.com.fendelin.AppRun;
import br.com.fendelin.CustomApplication;
import br.com.fendelin.PhoneTestRunner;
import br.com.fendelin.R;
import br.com.fendelin.shared.AuthProvider;
import br.com.fendelin.stub.api.ApiStandIn;
import br.com.fendelin.stub.api.State;
import br.com.fendelin.stub.api.Token;
import br.com.fendelin.ui.home.HomeTest;
import br.com.fendelin.ui.policy.detail.PolicyDetailActivity_;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

@RunWith(PhoneTestRunner.class)
public class PolicyDetailTest {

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
    public void signIn() {
        api.reset();
        HomeTest.signIn("ana.ferreira@example.com", "Ferreira2026");
    }

    @Test
    public void detailsShowTheOldClientsDetailAndDownloadThePolicyDocument() throws IOException {
        Activity details = openAutoDetails(AppRun.launch());
        assertTrue(AppRun.visibleTexts(details).contains("FDL2C43"));

        details.findViewById(R.id.save_pdf).performClick();
        AppRun.settle();

        DownloadManager.Request request = lastRequest(details);
        assertEquals(api.baseUrl() + "policies/auto/5310041271/document", shadowOf(request).getUri().toString());
        assertTrue(AppRun.visibleTexts(details).contains("Baixando o PDF da apólice…"));

        // The host's download manager fetches the file with the request's headers and reports it
        File file = download(request, details);
        // Reporting success with the saved file's URI as destination is what makes the screen show
        // its downloaded message.
        complete(details, DownloadManager.STATUS_SUCCESSFUL, Uri.fromFile(file));
        assertTrue(AppRun.visibleTexts(details).contains("PDF da apólice baixado."));
    }

    @Test
    public void failedDownloadOffersARetryThatRequestsTheDocumentAgain() {
        Activity details = openAutoDetails(AppRun.launch());
        details.findViewById(R.id.save_pdf).performClick();
        AppRun.settle();
        // Keeps the failed download's id so that the retry can be checked as the next id.
        long first = lastId(details);

        // A failed download gets no destination.
        complete(details, DownloadManager.STATUS_FAILED, null);
        assertTrue(AppRun.visibleTexts(details).contains("Não foi possível baixar o PDF da apólice."));
        // The retry is the snackbar's action, found by its shown text; false means no visible view
        // had that text.
        assertTrue(clickShown(details.getWindow().getDecorView(), "Tentar novamente"));
        AppRun.settle();

        // Retrying enqueues a new request for the same URL, so the latest id is one more than
        // before.
        assertEquals(first + 1, lastId(details));
        assertEquals(api.baseUrl() + "policies/auto/5310041271/document", shadowOf(lastRequest(details)).getUri().toString());
    }

    @Test
    public void oldClientRefreshesATokenTheServerCountsExpired() {
        // The app's AuthProvider exposes the access token the app holds, read after the details
        // load to find the refreshed one.
        AuthProvider auth = CustomApplication.getInstance(RuntimeEnvironment.getApplication()).getAppComponent().authProvider();
        Activity home = AppRun.launch();
        api.state().advanceClock(State.DEFAULT_ACCESS_TOKEN_TTL + 60);

        Activity details = openAutoDetails(home);

        assertTrue(AppRun.visibleTexts(details).contains("FDL2C43"));
        Token refreshed = api.state().tokenByAccess(auth.getRawUserToken());
        assertEquals(2, api.state().tokens().size());
        assertFalse(refreshed.isExpired(api.state().now()));
    }

    private static Activity openAutoDetails(Activity home) {
        // The details button on home opens PolicyDetailActivity_ through an intent, which is
        // checked and then started.
        home.findViewById(R.id.details_policy).performClick();
        Intent next = AppRun.nextStarted(3000);
        assertEquals(PolicyDetailActivity_.class.getName(), next.getComponent().getClassName());
        Activity details = AppRun.start(next);
        AppRun.settle();
        return details;
    }

    /** Clicks the shown view with this text (the snackbar's action). */
    private static boolean clickShown(View view, String text) {
        // Hidden views and everything under them are skipped; contentEquals compares with any
        // CharSequence the TextView holds, styled or plain.
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            // performClick returns true only when a click listener ran, so a matching view without
            // a listener lets the search go on with the next siblings.
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickShown(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static DownloadManager.Request lastRequest(Context context) {
        return downloads(context).getRequest(lastId(context));
    }

    /** Robolectric numbers the downloads from 0 or 1, as its version does. */
    private static long lastId(Context context) {
        ShadowDownloadManager downloads = downloads(context);
        int count = downloads.getRequestCount();
        // If a request exists at index count, the ids run from 1 and count is the last id;
        // otherwise they run from 0. With requests numbered 1 and 2, getRequest(2) exists and 2 is
        // returned; with 0 and 1 it is null and 1 is returned.
        return downloads.getRequest(count) != null ? count : count - 1;
    }

    private static ShadowDownloadManager downloads(Context context) {
        return shadowOf((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE));
    }

    private static File download(DownloadManager.Request request, Context context) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(shadowOf(request).getUri().toString()).openConnection();
        for (Pair<String, String> header : shadowOf(request).getRequestHeaders()) {
            connection.setRequestProperty(header.first, header.second);
        }
        // Status 200 and a PDF content type are required before the body is saved.
        assertEquals(200, connection.getResponseCode());
        assertEquals("application/pdf", connection.getContentType());
        // Always the same file in the cache directory, overwritten on each call.
        File file = new File(context.getCacheDir(), "apolice.pdf");
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream and never returns 0 with a non-empty
            // buffer, so the loop stops only at the end.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }

    private static void complete(Context context, int status, Uri destination) {
        long id = lastId(context);
        DownloadManager.Request request = downloads(context).getRequest(id);
        // Only a successful download gets a destination; with null, the request keeps whatever it
        // was enqueued with.
        if (destination != null) {
            request.setDestinationUri(destination);
        }
        shadowOf(request).setStatus(status);
        // Sends ACTION_DOWNLOAD_COMPLETE with the download's id to the app's own package, as the
        // system would after a download; settle then lets the app's receiver run.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        AppRun.settle();
    }
}
