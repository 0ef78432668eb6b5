package br.com.fendelin.ui.claim;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import br.com.fendelin.AppRun;
import br.com.fendelin.PhoneTestRunner;
import br.com.fendelin.R;
import br.com.fendelin.stub.api.ApiStandIn;
import br.com.fendelin.ui.support.SupportMenuFragment;

import com.helpshift.support.ApiConfig;
import com.helpshift.support.Support;
import com.helpshift.support.flows.ConversationFlow;
import com.helpshift.support.flows.Flow;
import com.helpshift.support.flows.SingleFAQFlow;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(PhoneTestRunner.class)
public class SupportMenuTest {

    /**
     * Positions of the options in the menu's RecyclerView, used by choose as child indexes; they
     * match only while the rows are laid out from the first one.
     */
    private static final int CHAT = 0;
    private static final int CALL_CENTER = 1;
    private static final int EMAIL = 2;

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
    public void chatHandsHelpshiftTheSubjectsWithTagsAndMetadata() throws ReflectiveOperationException {
        FragmentActivity home = launchHome();
        // The form is compared by identity with the one taken here, so only a newly handed list
        // passes assertNotSame.
        List<Flow> before = Support.shownForm();

        choose(home, CHAT);

        List<Flow> form = Support.shownForm();
        assertNotSame(before, form);
        // Four flows are expected: the third, at index 2, is the claims conversation and the
        // fourth is a single FAQ.
        assertEquals(4, form.size());
        Flow claims = form.get(2);
        assertTrue(claims instanceof ConversationFlow);
        assertEquals("Sinistro e assistência 24h", claims.getLabel());
        // The flow keeps its ApiConfig as a map, read through config. Its custom metadata holds
        // the subject as shown and the tags in lower case, so "Sinistro e assistência 24h" becomes
        // the single tag "sinistro e assistência 24h".
        Map<?, ?> metadata = (Map<?, ?>) config(claims).get("hs-custom-metadata");
        assertEquals("Sinistro e assistência 24h", metadata.get("subject"));
        assertArrayEquals(new String[] {"sinistro e assistência 24h"}, (String[]) metadata.get("hs-tags"));
        assertTrue(form.get(3) instanceof SingleFAQFlow);
        // Choosing chat also dismisses the menu, so its fragment is no longer among home's
        // fragments.
        assertNull(Screens.fragment(home, SupportMenuFragment.class));
    }

    @Test
    public void callCenterAndEmailLeaveForThePhoneAndMailApps() {
        // CALL_PHONE is granted before launch so that the dialog's positive button can start
        // ACTION_CALL directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        FragmentActivity home = launchHome();

        choose(home, CALL_CENTER);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent call = AppRun.nextStarted(3000);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + home.getString(R.string.call_number), call.getDataString());

        choose(home, EMAIL);
        // The e-mail option starts a chooser, and the mail intent itself travels in the chooser's
        // EXTRA_INTENT.
        Intent mail = AppRun.nextStarted(3000).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals(home.getString(R.string.email_support_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void unreadMessagesBadgeAndOpenIssueGoStraightToChat() {
        FragmentActivity home = launchHome();
        Support.Delegate helpshift = Support.getDelegate();

        // The delegate is called with an unread count as Helpshift would: 2 switches the chat icon
        // to its notification drawable, and 0 switches it back.
        helpshift.didReceiveNotification(2);
        AppRun.settle();
        assertEquals(R.drawable.ic_chat_notification_white, chatIcon(home));
        helpshift.didReceiveNotification(0);
        AppRun.settle();
        assertEquals(R.drawable.ic_chat_white, chatIcon(home));

        // Once a conversation is reported as started, clicking the chat icon must open that
        // conversation at once instead of the menu.
        helpshift.newConversationStarted("Sinistro e assistência 24h");
        ApiConfig before = Support.shownConversation();
        clickChatIcon(home);

        assertNotSame(before, Support.shownConversation());
        assertNull(Screens.fragment(home, SupportMenuFragment.class));
    }

    private static FragmentActivity launchHome() {
        Screens.signInAna();
        return (FragmentActivity) AppRun.launch();
    }

    private static void clickChatIcon(FragmentActivity home) {
        ((Toolbar) home.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.chat, 0);
        AppRun.settle();
    }

    /** Opens the support menu from home's chat icon and picks an option. */
    private static void choose(FragmentActivity home, int option) {
        clickChatIcon(home);
        SupportMenuFragment menu = Screens.fragment(home, SupportMenuFragment.class);
        ((RecyclerView) menu.getDialog().findViewById(R.id.support_options)).getChildAt(option).performClick();
        AppRun.settle();
    }

    private static int chatIcon(FragmentActivity home) {
        // getCreatedFromResId gives the drawable resource the icon was loaded from, which can be
        // compared with R.drawable ids.
        return shadowOf(((Toolbar) home.findViewById(R.id.toolbar)).getMenu().findItem(R.id.chat).getIcon())
                .getCreatedFromResId();
    }

    /** The config Helpshift's flow keeps from the ApiConfig it was given (the SDK has no getter). */
    private static Map<?, ?> config(Flow flow) throws ReflectiveOperationException {
        // getDeclaredField looks only at the flow's own class, so a config field declared on a
        // superclass would throw NoSuchFieldException.
        Field config = flow.getClass().getDeclaredField("config");
        // setAccessible lets get read the field whatever its access modifier.
        config.setAccessible(true);
        return (Map<?, ?>) config.get(flow);
    }
}
