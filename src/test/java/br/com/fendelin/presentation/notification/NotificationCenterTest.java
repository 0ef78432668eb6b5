package br.com.fendelin.presentation.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import br.com.fendelin.AppRun;
import br.com.fendelin.PhoneTestRunner;
import br.com.fendelin.R;
import br.com.fendelin.domain.push.PushTest;
import br.com.fendelin.stub.api.ApiStandIn;
import br.com.fendelin.ui.account.AccountActivity_;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

@RunWith(PhoneTestRunner.class)
public class NotificationCenterTest {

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
        // Signing in after the reset makes every test start from an authenticated app with no
        // pushes stored.
        PushTest.signIn(api);
    }

    @Test
    public void drawerOpensTheCentreWhoseTapOpensTheDeepLinkAndHomeBadgesClear() throws Exception {
        PushTest.sendGcmPush(PushTest.push("aviso-1", "Sua apólice foi renovada", "fendelin://myaccount"));
        // A null link gives the second push no deep link; only the first row's tap is checked
        // below.
        PushTest.sendGcmPush(PushTest.push("aviso-2", "Nova assistência disponível", null));
        Activity home = AppRun.launch();
        assertEquals(R.drawable.ic_menu_badge, navigationIcon(home));

        Activity centre = openCentre(home);

        List<String> texts = AppRun.visibleTexts(centre);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList(
                "Sua apólice foi renovada", "Nova assistência disponível")));
        // Opening the centre alone must have marked the stored push at index 1 as seen.
        assertTrue(PushTest.stored().getJSONObject(1).getBoolean("seen"));
        RecyclerView list = centre.findViewById(R.id.notificationList);
        list.getChildAt(0).performClick();
        Intent next = AppRun.nextStarted(1000);
        assertEquals(AccountActivity_.class.getName(), next.getComponent().getClassName());
        assertEquals("fendelin://myaccount", next.getStringExtra("deeplink_uri"));

        // Robolectric does not hand the centre's result back to home by itself, so it is passed
        // over by hand with the centre's own result code, and home then redraws its navigation
        // icon.
        shadowOf(home).receiveResult(new Intent(centre, NotificationCenterActivity.class),
                shadowOf(centre).getResultCode(), null);
        assertEquals(R.drawable.ic_menu, navigationIcon(home));
    }

    @Test
    public void emptyCentreShowsTheEmptyMessage() {
        // No pushes are sent here, so after the reset the centre has nothing to list.
        Activity centre = openCentre(AppRun.launch());

        assertEquals(View.VISIBLE, centre.findViewById(R.id.emptyMessage).getVisibility());
        assertEquals(View.GONE, centre.findViewById(R.id.notificationList).getVisibility());
    }

    private static Activity openCentre(Activity home) {
        home.findViewById(R.id.menu_notification_center).performClick();
        Intent intent = AppRun.nextStarted(1000);
        assertEquals(NotificationCenterActivity.class.getName(), intent.getComponent().getClassName());
        // setup() runs the centre through create, start and resume with the very intent home
        // built, and settle lets its load finish.
        Activity centre = Robolectric.buildActivity(NotificationCenterActivity.class, intent).setup().get();
        AppRun.settle();
        return centre;
    }

    private static int navigationIcon(Activity home) {
        // Compares the resource id the drawable was created from, since the drawables themselves
        // cannot be compared.
        return shadowOf(((Toolbar) home.findViewById(R.id.toolbar)).getNavigationIcon()).getCreatedFromResId();
    }
}
