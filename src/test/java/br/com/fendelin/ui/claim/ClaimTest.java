/*
 * Drives the claim flow under Robolectric against the ApiStandIn server. It signs Ana in, opens a
 * support tile's claim screen, sends a description and then reads back what the server stored for
 * her. The server is started once for the class, reset before each test and stopped after all of
 * them. The helpers below share it through the static field, and each test calls openClaim before
 * send.
 */
package br.com.fendelin.ui.claim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import br.com.fendelin.AppRun;
import br.com.fendelin.PhoneTestRunner;
import br.com.fendelin.R;
import br.com.fendelin.stub.api.ApiStandIn;
import br.com.fendelin.stub.api.State;
import br.com.fendelin.ui.home.HomeActivity_;
import br.com.fendelin.ui.policy.support.SupportFragment;
import br.com.fendelin.ui.policy.support.claim.description.ClaimDescriptionActivity_;
import br.com.fendelin.ui.policy.support.claim.feedback.ClaimFeedbackActivity_;
import br.com.fendelin.ui.policy.widget.support.SupportWidgetView;

import com.google.gson.JsonObject;

import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(PhoneTestRunner.class)
public class ClaimTest {

    /**
     * Shared by every test and helper in the class, so startApi must set it before any test reads
     * requests().
     */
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
    public void assistanceFromPolicyTileIsSentAndHomeShowsIt() {
        Activity description = openClaim("Guincho 24h");
        assertTrue(AppRun.visibleTexts(description).contains("Guincho 24h"));

        send(description, "Pneu furado na Marginal, perto da ponte");

        // Sending leads to the feedback screen, and the request checked next is the last one in
        // Ana's list, which is the one just sent.
        Intent feedback = AppRun.nextStarted(3000);
        assertEquals(ClaimFeedbackActivity_.class.getName(), feedback.getComponent().getClassName());
        JsonObject request = last(requests());
        assertEquals("Guincho 24h", State.text(request, "service_name"));
        // The policy number is never typed; it comes from the policy page whose tile was clicked,
        // the same number HomeTest finds on home's first page.
        assertEquals("5310041271", State.text(request, "policy_number"));
        assertEquals("Pneu furado na Marginal, perto da ponte", State.text(request, "description"));

        AppRun.start(feedback).findViewById(R.id.go_to_home).performClick();
        Intent back = AppRun.nextStarted(3000);
        assertEquals(HomeActivity_.class.getName(), back.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TOP brings home back on top of the existing task instead of stacking
        // a new copy over the feedback and claim screens.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        Activity home = AppRun.start(back);
        assertEquals("2 atendimentos em andamento",
                ((TextView) home.findViewById(R.id.claim_status_text)).getText().toString());
    }

    @Test
    public void emptyDescriptionIsRefusedAndBlankOneGetsTheServerError() {
        Activity description = openClaim("Colisão");

        send(description, "");
        // The empty text is refused with the app's own string resource, while the blank one is
        // compared with a literal message rather than a resource.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.validation_claim_description_mandatory),
                error(description));

        send(description, "   ");
        assertEquals("Conte o que aconteceu.", error(description));

        // After both sends no activity has been started, so the user stays on the description
        // screen.
        assertNull(AppRun.nextStarted(500));
        assertEquals(2, requests().size());
    }

    /** From the app's start: home, the policy page's tile, the claim dialog, its button. */
    private static Activity openClaim(String tile) {
        // A stored session is needed so that launch opens home; find returns null, and the click
        // then throws, when no tile shows this title.
        Screens.signInAna();
        FragmentActivity home = (FragmentActivity) AppRun.launch();
        Screens.find(home.getWindow().getDecorView(), SupportWidgetView.class, R.id.title, tile).performClick();
        // settle lets the tile's click finish before the SupportFragment is looked up among home's
        // fragments.
        AppRun.settle();
        Screens.fragment(home, SupportFragment.class).getView().findViewById(R.id.claim_button).performClick();
        Activity description = AppRun.start(AppRun.nextStarted(3000));
        assertEquals(ClaimDescriptionActivity_.class, description.getClass());
        return description;
    }

    private static void send(Activity description, String text) {
        ((TextView) description.findViewById(R.id.claim_description)).setText(text);
        // The same claim_button id is also the send button on the description screen.
        description.findViewById(R.id.claim_button).performClick();
        AppRun.settle();
    }

    private static String error(Activity description) {
        // String.valueOf turns a null error into the text "null", so a missing error fails the
        // equality check instead of throwing.
        return String.valueOf(((TextInputLayout) description.findViewById(R.id.claim_description_input_layout)).getError());
    }

    private static List<JsonObject> requests() {
        return api.state().userByEmail("ana.ferreira@example.com").serviceRequests;
    }

    private static JsonObject last(List<JsonObject> list) {
        // Throws IndexOutOfBoundsException on an empty list, since index size - 1 is then -1.
        return list.get(list.size() - 1);
    }
}
