package br.com.fendelin.inspection;

import static br.com.fendelin.inspection.OnlineInspectionTest.answer;
import static br.com.fendelin.inspection.OnlineInspectionTest.await;
import static br.com.fendelin.inspection.OnlineInspectionTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import br.com.fendelin.AppRun;
import br.com.fendelin.PhoneTestRunner;
import br.com.fendelin.R;
import br.com.fendelin.inspection.presentation.notice.InspectionNoticeActivity;
import br.com.fendelin.stub.api.ApiStandIn;
import br.com.fendelin.stub.api.User;

import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

@RunWith(PhoneTestRunner.class)
public class InspectionNoticeTest {

    private static final String DIEGO = "diego.rocha@example.com";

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
    public void doneInspectionIsReportedAndRated() {
        Activity notice = openNotice();

        // Answers yes, rates 4 and writes the comment, then sends.
        sendDone(notice);

        assertEquals(notice.getString(R.string.notice_success_finished_title), text(await(notice, R.id.title)));
        // The notice returns RESULT_OK to its caller once the report succeeds.
        assertEquals(Activity.RESULT_OK, shadowOf(notice).getResultCode());
        User diego = api.state().userByEmail(DIEGO);
        JsonObject inspection = diego.policy("auto", "5310067342").getAsJsonObject("inspection");
        assertEquals("inspection_reported_by_user", inspection.get("status").getAsString());
        assertTrue(inspection.get("reported_by_user").getAsBoolean());
        JsonObject rating = diego.inspectionRatings.get(0);
        assertEquals(4, rating.get("rate").getAsInt());
        assertEquals("Vistoriador pontual", rating.get("comment").getAsString());
    }

    @Test
    public void reportFailedInAnOutageIsSentAgain() {
        Activity notice = openNotice();
        // The outage is switched on only after the notice has opened, so only the send fails.
        api.state().setUnavailable(true);

        sendDone(notice);

        assertTrue(AppRun.visibleTexts(notice).contains(notice.getString(R.string.notice_questionnaire_inspection_error)));
        assertTrue(api.state().userByEmail(DIEGO).inspectionRatings.isEmpty());
        api.state().setUnavailable(false);
        notice.findViewById(R.id.sendNoticeQuestionnaire).performClick();
        assertEquals(notice.getString(R.string.notice_success_finished_title), text(await(notice, R.id.title)));
        assertEquals(1, api.state().userByEmail(DIEGO).inspectionRatings.size());
    }

    @Test
    public void notScheduledInspectionOffersACallToSchedule() {
        Activity notice = openNotice();
        // Answers no, then picks the not-scheduled option before sending.
        answer(notice, R.id.inspectionDoneQuestion, R.id.answer_no);
        notice.findViewById(R.id.radioButtonInspectionNotScheduled).performClick();
        notice.findViewById(R.id.sendNoticeQuestionnaire).performClick();

        // The result screen's button opens an AlertDialog; confirming it must start a dial intent
        // to the app's call number within 1 s.
        await(notice, R.id.button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Intent call = AppRun.nextStarted(1000);
        assertEquals("tel:" + notice.getString(R.string.call_number), call.getDataString());
        // The status is still inspection_pending after the call is offered.
        assertEquals("inspection_pending", api.state().userByEmail(DIEGO).policy("auto", "5310067342")
                .getAsJsonObject("inspection").get("status").getAsString());
    }

    /** Signed in as Diego, the auto policy's page shows the notice box, which opens the notice. */
    private static Activity openNotice() {
        // Signs in before launching home, whose inspection area is then waited on.
        OnlineInspectionTest.signIn(DIEGO, "Rocha2026");
        Activity home = AppRun.launch();
        await(home, R.id.inspection_area).performClick();
        Activity notice = open(AppRun.nextStarted(3000));
        assertEquals(InspectionNoticeActivity.class, notice.getClass());
        return notice;
    }

    private static void sendDone(Activity notice) {
        answer(notice, R.id.inspectionDoneQuestion, R.id.answer_yes);
        ((RatingBar) notice.findViewById(R.id.inspectionDoneRating)).setRating(4);
        ((EditText) notice.findViewById(R.id.inspectionOpinion).findViewById(R.id.answer)).setText("Vistoriador pontual");
        // Send must be enabled once the question is answered, the rating set and the comment
        // written.
        assertTrue(notice.findViewById(R.id.sendNoticeQuestionnaire).isEnabled());
        notice.findViewById(R.id.sendNoticeQuestionnaire).performClick();
        // Settles so the send's response is applied before the caller asserts.
        AppRun.settle();
    }

    /**
     * Takes an Object so it accepts the View that await returns and casts it.
     */
    private static String text(Object view) {
        return ((TextView) view).getText().toString();
    }
}
