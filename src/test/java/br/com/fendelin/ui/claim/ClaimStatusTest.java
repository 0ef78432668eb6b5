package br.com.fendelin.ui.claim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import br.com.fendelin.AppRun;
import br.com.fendelin.PhoneTestRunner;
import br.com.fendelin.R;
import br.com.fendelin.stub.api.ApiStandIn;
import br.com.fendelin.ui.policy.support.claim.status.detail.ClaimStatusDetailActivity_;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

@RunWith(PhoneTestRunner.class)
public class ClaimStatusTest {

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
    public void homeListsActiveRequestsAndOpensTheTimeline() {
        Activity home = openStatusList();
        List<String> shown = AppRun.visibleTexts(home);
        assertTrue(shown.containsAll(Arrays.asList("1 atendimento em andamento", "Guincho 24h", "Solicitação aceita")));
        // Only one active request is listed, matching the count in the summary text.
        assertEquals(1, ((RecyclerView) home.findViewById(R.id.claim_status_list)).getAdapter().getItemCount());

        Activity detail = openFirst(home);

        List<String> timeline = AppRun.visibleTexts(detail);
        assertEquals(ClaimStatusDetailActivity_.class, detail.getClass());
        assertTrue(timeline.contains("Guincho 24h"));
        int accepted = timeline.indexOf("Solicitação aceita");
        int searching = timeline.indexOf("Buscando prestador");
        int opened = timeline.indexOf("Solicitação aberta");
        // indexOf gives -1 for a missing step, so accepted >= 0 together with the strict order
        // also proves the other two are present, e.g. a missing searching step gives accepted <
        // -1, which fails; the timeline lists accepted above searching above opened.
        assertTrue(accepted >= 0 && accepted < searching && searching < opened);
    }

    @Test
    public void detailErrorOffersRetry() {
        Activity home = openStatusList();
        List<JsonObject> requests = api.state().userByEmail("ana.ferreira@example.com").serviceRequests;
        List<JsonObject> kept = new ArrayList<>(requests);
        requests.clear();

        Activity detail = openFirst(home);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(detail.getString(R.string.could_not_complete_request),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The failed load must leave the timeline without its steps.
        assertFalse(AppRun.visibleTexts(detail).contains("Buscando prestador"));
        requests.addAll(kept);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.settle();
        // Once the requests are restored, the retry reloads and the steps appear.
        assertTrue(AppRun.visibleTexts(detail).contains("Buscando prestador"));
    }

    /** From the app's start: home's claim status area, opened. */
    private static Activity openStatusList() {
        Screens.signInAna();
        Activity home = AppRun.launch();
        home.findViewById(R.id.claim_status_notification_area).performClick();
        AppRun.settle();
        // Tapping the area expands it to show the list content.
        assertEquals(View.VISIBLE, home.findViewById(R.id.claim_status_list_content).getVisibility());
        return home;
    }

    private static Activity openFirst(Activity home) {
        ((RecyclerView) home.findViewById(R.id.claim_status_list)).getChildAt(0).performClick();
        Intent next = AppRun.nextStarted(3000);
        return AppRun.start(next);
    }
}
