package br.com.fendelin.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import br.com.fendelin.AppRun;
import br.com.fendelin.PhoneTestRunner;
import br.com.fendelin.R;
import br.com.fendelin.stub.api.ApiStandIn;
import br.com.fendelin.stub.api.State;
import br.com.fendelin.ui.account.payment.creditcard.CreditCardActivity;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

@RunWith(PhoneTestRunner.class)
public class CreditCardTest {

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
    public void newCardIsSavedOnThePolicy() {
        Activity editor = openEditor();

        fill(editor, "5555555555554444", "ANA P FERREIRA", "0431", "123");
        // The number field regroups the 16 digits into four blocks of four as they are typed.
        assertEquals("5555 5555 5555 4444", text(editor, R.id.card_number));
        editor.findViewById(R.id.action).performClick();
        AppRun.settle();

        // A saved card ends the editor with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertTrue(editor.isFinishing());
        // Only the last four digits are stored, and the typed "0431" is split into month 4 and
        // year 2031.
        JsonObject card = api.state().userById("1001").policy("auto", "5310041271").getAsJsonObject("credit_card");
        // the brand, which the editor found from the number
        assertEquals("mastercard 4444 4 2031", State.text(card, "brand") + " " + State.text(card, "last_digits") + " "
                + State.text(card, "expiration_month") + " " + State.text(card, "expiration_year"));
    }

    @Test
    public void cardExpiringThisMonthIsTaken() {
        Activity editor = openEditor();
        // Today's month in MMyy with Locale.US, so the boundary case is a card expiring in the
        // current month, which must still be accepted.
        String thisMonth = new SimpleDateFormat("MMyy", Locale.US).format(new Date());

        fill(editor, "5555555555554444", "ANA P FERREIRA", thisMonth, "123");
        editor.findViewById(R.id.action).performClick();
        AppRun.settle();

        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
    }

    @Test
    public void invalidCardIsRefused() {
        Activity editor = openEditor();

        // Ten digits and month 13 fail the app's own checks, and each error shows on its own input
        // layout.
        fill(editor, "4111111111", "ANA P FERREIRA", "1320", "");
        editor.findViewById(R.id.action).performClick();
        AppRun.settle();
        assertEquals(editor.getString(R.string.account_credit_card_invalid_number), error(editor, R.id.card_number_input_layout));
        assertEquals(editor.getString(R.string.account_credit_card_invalid_expiration), error(editor, R.id.card_expiration_input_layout));

        // the app's checks pass, the API's check digit does not
        fill(editor, "4111111111111112", "ANA P FERREIRA", "0431", "123");
        editor.findViewById(R.id.action).performClick();
        AppRun.settle();
        // The API's refusal shows as a dialog, and the stored card stays the one ending 4242.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("4242", State.text(api.state().userById("1001").policy("auto", "5310041271")
                .getAsJsonObject("credit_card"), "last_digits"));
    }

    /** Account, change card, the first policy (Ana's auto): its card editor. */
    private static Activity openEditor() {
        AccountTest.openAccount().findViewById(R.id.change_card_button).performClick();
        Activity cards = AppRun.start(AppRun.nextStarted(3000));
        assertEquals(CreditCardActivity.class, cards.getClass());
        RecyclerView policies = (RecyclerView) cards.findViewById(R.id.policy_list);
        // Position 0 is the first policy; findViewHolderForAdapterPosition finds it only once the
        // list has been laid out.
        policies.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppRun.settle();
        return cards;
    }

    private static void fill(Activity editor, String number, String name, String expiration, String cvv) {
        ((EditText) editor.findViewById(R.id.card_number)).setText(number);
        ((EditText) editor.findViewById(R.id.card_name)).setText(name);
        ((EditText) editor.findViewById(R.id.card_expiration)).setText(expiration);
        ((EditText) editor.findViewById(R.id.card_cvv)).setText(cvv);
        // Settling after the last field lets the text watchers format and validate before the
        // caller clicks.
        AppRun.settle();
    }

    private static String text(Activity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    private static String error(Activity activity, int id) {
        CharSequence error = ((TextInputLayout) activity.findViewById(id)).getError();
        // Null when the layout shows no error.
        return error == null ? null : error.toString();
    }
}
