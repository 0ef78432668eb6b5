package br.com.fendelin.ui.policy.endorsement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import br.com.fendelin.AppRun;
import br.com.fendelin.PhoneTestRunner;
import br.com.fendelin.R;
import br.com.fendelin.stub.api.ApiStandIn;
import br.com.fendelin.stub.api.User;
import br.com.fendelin.ui.home.HomeTest;
import br.com.fendelin.ui.policy.detail.PolicyDetailActivity_;
import br.com.fendelin.ui.policy.endorsement.vehicle.VehiclePlateEndorsementActivity;
import br.com.fendelin.ui.policy.endorsement.vehicle.model.VehicleEndorsementExtra;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

@RunWith(PhoneTestRunner.class)
public class VehiclePlateEndorsementTest {

    /**
     * Email of the seeded user whose auto policy every test works on; it is also the key for
     * ana().
     */
    private static final String ANA = "ana.ferreira@example.com";
    private static final String AUTO = "5310041271";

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
    public void plateChangedFromTheDetailsShowsInTheReloadedDetails() {
        HomeTest.signIn(ANA, "Ferreira2026");
        Activity home = AppRun.launch();
        home.findViewById(R.id.details_policy).performClick();
        // Builds whatever activity the home click started, then checks that it is the details
        // screen showing the stored plate without a hyphen.
        ActivityController<Activity> details = open(AppRun.nextStarted(3000));
        assertEquals(PolicyDetailActivity_.class, details.get().getClass());
        assertTrue(AppRun.visibleTexts(details.get()).contains("FDL2C43"));

        details.get().findViewById(R.id.vehicle_license_plate).findViewById(R.id.item_value).performClick();
        Intent edit = AppRun.nextStarted(3000);
        // The details go to the background while the plate screen is in front, and are resumed
        // only after they receive its result.
        details.pause();
        Activity endorsement = open(edit).get();
        // Lower case with a space, to check the formatting: the field then reads "QRS-4821", and
        // the dialog quotes the stored plate and the formatted new one.
        submit(endorsement, "qrs 4821");
        assertEquals("QRS-4821", plateField(endorsement).getText().toString());
        assertEquals("Deseja alterar a placa FDL2C43 para QRS-4821?", dialogMessage());

        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> AppRun.visibleTexts(endorsement).contains("Placa alterada"));
        // The action button on the success screen finishes the activity with RESULT_SUCCESS.
        endorsement.findViewById(R.id.action_button).performClick();
        waitFor(endorsement::isFinishing);
        assertEquals(VehiclePlateEndorsementActivity.RESULT_SUCCESS, shadowOf(endorsement).getResultCode());

        // Each activity was built by its own controller, so the test hands the plate screen's
        // result code to the details itself; on resume the details show the new plate stored
        // without a hyphen.
        shadowOf(details.get()).receiveResult(edit, shadowOf(endorsement).getResultCode(), null);
        details.resume();
        waitFor(() -> AppRun.visibleTexts(details.get()).contains("QRS4821"));
    }

    @Test
    public void invalidPlateIsRefusedByTheAppAndTheCurrentPlateByTheApi() {
        // The app takes only plates of three letters and four digits
        Activity endorsement = openEndorsement();
        // Letters and digits are out of place, so the screen refuses the plate itself: an error
        // under the input and no dialog.
        submit(endorsement, "abc1d23");
        TextInputLayout input = (TextInputLayout) endorsement.findViewById(R.id.license_plate_input_layout);
        assertEquals("Placa inválida", String.valueOf(input.getError()));
        assertNull(ShadowDialog.getLatestDialog());

        // The stored plate is made equal to the one about to be sent, so the request fails and the
        // dialog shows the generic send error instead of the confirmation.
        ana().policy("auto", AUTO).getAsJsonObject("detail").getAsJsonObject("vehicle")
                .addProperty("license_plate", "QRS4821");
        submit(endorsement, "QRS4821");
        assertEquals("Não foi possível enviar os dados. Tente novamente.", dialogMessage());
        assertTrue(AppRun.visibleTexts(endorsement).contains("QRS-4821"));
    }

    @Test
    public void approvalOfAPolicyNoLongerTheUsersFailsAndOffersTheCallCenter() {
        Activity endorsement = openEndorsement();
        submit(endorsement, "QRS4821");
        // Called only to wait until the confirmation dialog is showing; its text is not checked.
        dialogMessage();
        // The policy is removed after the confirmation is shown and before it is approved, so only
        // the approval request fails.
        ana().policies.remove(ana().policy("auto", AUTO));

        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> AppRun.visibleTexts(endorsement).contains("Não foi possível alterar a placa"));
        endorsement.findViewById(R.id.action_button).performClick();
        // The failure screen's action button starts a tel: intent for the call center.
        Intent call = AppRun.nextStarted(3000);
        assertEquals("tel:0800-000-0000", call.getDataString());
    }

    /** Ana's auto policy's plate screen, started as its details start it. */
    private static Activity openEndorsement() {
        HomeTest.signIn(ANA, "Ferreira2026");
        // Builds the screen's intent directly, with the same fields the details pass, and skips
        // the home and details screens.
        return open(VehiclePlateEndorsementActivity.newIntent(RuntimeEnvironment.getApplication(),
                VehicleEndorsementExtra.create(AUTO, "FDL2C43", "Chevrolet", "Onix", "2023", "189.90"))).get();
    }

    @SuppressWarnings("unchecked")
    private static ActivityController<Activity> open(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<Activity> controller = (ActivityController<Activity>) Robolectric.buildActivity(type, intent).setup();
            AppRun.settle();
            return controller;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void submit(Activity endorsement, String plate) {
        // The plate is typed and the wrong-plate option is picked before submit is tapped, because
        // the submit acts on both.
        plateField(endorsement).setText(plate);
        endorsement.findViewById(R.id.radio_wrong_plate).performClick();
        endorsement.findViewById(R.id.submit_button).performClick();
        AppRun.settle();
    }

    private static EditText plateField(Activity endorsement) {
        return (EditText) endorsement.findViewById(R.id.license_plate_edit);
    }

    private static AlertDialog latestDialog() {
        // Casts to the support AlertDialog, which the confirm and error dialogs are expected to
        // be.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** The message of the dialog shown last, once one is showing. */
    private static String dialogMessage() {
        // Waits until a dialog is both present and showing, so callers can also use this call only
        // to wait.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static void waitFor(BooleanSupplier condition) {
        // Wall-clock limit of 5000 ms. The condition is checked before the first settle, so a
        // condition that already holds returns at once.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                // Failing as an AssertionError makes a timeout count as a test failure.
                throw new AssertionError("timed out");
            }
            AppRun.settle();
        }
    }

    private static User ana() {
        return api.state().userByEmail(ANA);
    }
}
