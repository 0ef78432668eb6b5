package br.com.fendelin.inspection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;

import br.com.fendelin.AppRun;
import br.com.fendelin.CustomApplication;
import br.com.fendelin.PhoneTestRunner;
import br.com.fendelin.R;
import br.com.fendelin.inspection.presentation.InspectionPictureActivity;
import br.com.fendelin.inspection.presentation.exit.InspectionExitDialog;
import br.com.fendelin.inspection.presentation.onboard.InspectionOnboardActivity;
import br.com.fendelin.inspection.presentation.upload.InspectionUploadActivity;
import br.com.fendelin.inspection.presentation.warning.InspectionDialog;
import br.com.fendelin.inspection.presentation.widget.status.InspectionStatusView;
import br.com.fendelin.stub.api.ApiStandIn;
import br.com.fendelin.stub.api.User;

import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

@RunWith(PhoneTestRunner.class)
public class OnlineInspectionTest {

    private static final String BRUNO = "bruno.carvalho@example.com";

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
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @Test
    public void homeDialogLeadsThroughPicturesAndQuestionnaireToSubmittedEntry() throws IOException {
        signIn(BRUNO, "Carvalho2026");
        // Finds the InspectionDialog fragment on the freshly launched home and clicks its start
        // button.
        dialogView(AppRun.launch(), InspectionDialog.class).findViewById(R.id.start_inspection).performClick();
        Activity onboard = open(AppRun.nextStarted(3000));
        assertEquals(InspectionOnboardActivity.class, onboard.getClass());

        Activity pictures = startPictures(onboard);
        // Six steps, the first with a retake, so seven shots are taken and six are accepted.
        for (int i = 0; i < 6; i++) {
            takePicture(pictures, i == 0);
        }
        Activity upload = open(AppRun.nextStarted(3000));
        sendQuestionnaire(upload);
        await(upload, R.id.finish).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(upload).getResultCode());
        assertTrue(upload.isFinishing());
        User bruno = api.state().userByEmail(BRUNO);
        assertEquals("ready_to_analysis", onlineInspection(bruno).get("status").getAsString());
        JsonObject sent = bruno.vehicleInformation.get("88213");
        assertFalse(sent.get("non_original_factory_turbo").getAsBoolean());
        assertEquals("Película nos vidros", sent.get("user_additional_info").getAsString());
        // Six image entries are sent, and each stored picture decodes as 640 by 480.
        assertEquals(6, sent.getAsJsonArray("images").size());
        // the rejected first take is not sent: six pictures, each a JPEG from the camera
        assertEquals(6, bruno.pictures.size());
        for (byte[] picture : bruno.pictures.values()) {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(picture));
            assertEquals(640, image.getWidth());
            assertEquals(480, image.getHeight());
        }
        // Hands the upload's result to the picture activity, which must then finish with RESULT_OK
        // as well.
        shadowOf(pictures).receiveResult(new Intent(pictures, InspectionUploadActivity.class), Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, shadowOf(pictures).getResultCode());
        assertTrue(pictures.isFinishing());
    }

    @Test
    public void uploadsFailedInAnOutageAreRetriedFromTheFailureScreen() {
        signIn(BRUNO, "Carvalho2026");
        Activity home = AppRun.launch();
        await(home, R.id.inspection_pending_start).performClick();
        Activity pictures = startPictures(open(AppRun.nextStarted(3000)));
        for (int i = 0; i < 5; i++) {
            takePicture(pictures, false);
        }
        // the last picture's upload fails and stays queued, then so does the whole send
        api.state().setUnavailable(true);
        takePicture(pictures, false);
        Activity upload = open(AppRun.nextStarted(3000));
        sendQuestionnaire(upload);

        // With both the last picture and the send failing, the retry button appears. Five pictures
        // are stored and the status is still pending.
        View retry = await(upload, R.id.retry);
        User bruno = api.state().userByEmail(BRUNO);
        assertEquals(5, bruno.pictures.size());
        assertEquals("pending", onlineInspection(bruno).get("status").getAsString());

        api.state().setUnavailable(false);
        // Retrying after the outage stores the sixth picture and moves the status to
        // ready_to_analysis.
        retry.performClick();
        await(upload, R.id.finish);
        assertEquals(6, bruno.pictures.size());
        assertEquals("ready_to_analysis", onlineInspection(bruno).get("status").getAsString());
    }

    @Test
    public void leavingThePicturesAsksForConfirmation() {
        signIn(BRUNO, "Carvalho2026");
        await(AppRun.launch(), R.id.inspection_pending_start).performClick();
        Activity pictures = startPictures(open(AppRun.nextStarted(3000)));

        // The first back press opens the exit dialog, and cancelling leaves the activity running.
        // The second back press is confirmed and finishes it.
        pictures.onBackPressed();
        dialogView(pictures, InspectionExitDialog.class).findViewById(R.id.cancel_dialog).performClick();
        AppRun.settle();
        assertFalse(pictures.isFinishing());
        pictures.onBackPressed();
        dialogView(pictures, InspectionExitDialog.class).findViewById(R.id.confirm_dialog).performClick();

        assertTrue(pictures.isFinishing());
    }

    @Test
    public void dismissedApprovedBoxStaysHidden() {
        User bruno = api.state().userByEmail(BRUNO);
        onlineInspection(bruno).addProperty("status", "approved");
        signIn(BRUNO, "Carvalho2026");

        Activity home = AppRun.launch();
        View dismiss = await(home, R.id.inspection_approved_dismiss);
        assertTrue(AppRun.visibleTexts(home).contains("Vistoria aprovada"));
        // Walks up from the dismiss button to the enclosing InspectionStatusView, the box whose
        // visibility is checked.
        View box = dismiss;
        while (!(box instanceof InspectionStatusView)) {
            box = (View) box.getParent();
        }
        dismiss.performClick();
        AppRun.settle();

        assertEquals(View.GONE, box.getVisibility());
        // A second launch still shows the vehicle, but neither the approved text nor the dismiss
        // button, so the dismissal persists across launches.
        Activity again = AppRun.launch();
        assertTrue(AppRun.visibleTexts(again).contains("Volkswagen T-Cross Comfortline 200 TSI"));
        assertFalse(AppRun.visibleTexts(again).contains("Vistoria aprovada"));
        assertNull(again.findViewById(R.id.inspection_approved_dismiss));
    }

    /** Onboarding's start: the camera permission through Dexter's activity, then the pictures. */
    private static Activity startPictures(Activity onboard) {
        onboard.findViewById(R.id.start_inspection).performClick();
        // The first started activity is the permission step, opened and left as is; the next one
        // must be the picture activity.
        open(AppRun.nextStarted(3000));
        Activity pictures = open(AppRun.nextStarted(3000));
        assertEquals(InspectionPictureActivity.class, pictures.getClass());
        return pictures;
    }

    /** One wizard step: instructions, camera, review (a rejected first take when retake), accept. */
    private static void takePicture(Activity pictures, boolean retake) {
        await(pictures, R.id.start).performClick();
        await(pictures, R.id.take_picture).performClick();
        // With a retake, the first review is rejected with not_ok and the camera is used again
        // before accepting.
        if (retake) {
            await(pictures, R.id.not_ok).performClick();
            await(pictures, R.id.take_picture).performClick();
        }
        await(pictures, R.id.ok).performClick();
        AppRun.settle();
    }

    private static void sendQuestionnaire(Activity upload) {
        View send = upload.findViewById(R.id.questionnaire_button);
        answer(upload, R.id.lowered_or_turbined_question, R.id.answer_no);
        answer(upload, R.id.modified_engine_question, R.id.answer_no);
        ((EditText) upload.findViewById(R.id.user_additional_info_question).findViewById(R.id.answer))
                .setText("Película nos vidros");
        // Send stays disabled until the terms are accepted, even with every question answered.
        assertFalse(send.isEnabled());
        upload.findViewById(R.id.terms).performClick();
        assertTrue(send.isEnabled());
        send.performClick();
    }

    private static JsonObject onlineInspection(User user) {
        // The policy number of the user's auto policy that holds the online inspection.
        return user.policy("auto", "5310052918").getAsJsonObject("online_inspection");
    }

    /** The view of the dialog fragment of this type that the activity shows. */
    private static View dialogView(Activity activity, Class<? extends Fragment> type) {
        AppRun.settle();
        // Settles first so committed fragments are listed; the first fragment of the type is the
        // one used.
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return fragment.getView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static void answer(Activity activity, int question, int answer) {
        activity.findViewById(question).findViewById(answer).performClick();
    }

    /** The shown view of this id, waiting up to ten seconds for it. */
    static View await(Activity activity, int id) {
        long end = System.currentTimeMillis() + 10000;
        View view = activity.findViewById(id);
        // Re-looks the view up after each settle until it exists and is shown, or 10 s pass. On
        // timeout the assertions below fail, naming the resource entry.
        while ((view == null || !view.isShown()) && System.currentTimeMillis() < end) {
            AppRun.settle();
            view = activity.findViewById(id);
        }
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        assertTrue(view.isShown());
        return view;
    }

    /** Creates the activity an intent names, without following the ones it starts. */
    @SuppressWarnings("unchecked")
    static Activity open(Intent intent) {
        try {
            // resolveActivity maps an explicit intent or a deep link to the manifest activity. Its
            // class is loaded and taken through setup's create, start and resume.
            String name = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name;
            Activity activity = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(name), intent).setup().get();
            AppRun.settle();
            return activity;
        } catch (ClassNotFoundException e) {
            // Rethrown unchecked, so callers need not handle ClassNotFoundException.
            throw new IllegalStateException(e);
        }
    }

    static void signIn(String email, String password) {
        // Blocks until authentication completes; callers run it before launching home.
        CustomApplication.getInstance(RuntimeEnvironment.getApplication()).getAppComponent().authInteractor()
                .authenticate(email, password)
                .blockingAwait();
    }
}
