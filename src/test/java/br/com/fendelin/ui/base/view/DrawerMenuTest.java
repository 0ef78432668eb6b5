package br.com.fendelin.ui.base.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;

import br.com.fendelin.AppRun;
import br.com.fendelin.PhoneTestRunner;
import br.com.fendelin.R;
import br.com.fendelin.stub.api.ApiStandIn;
import br.com.fendelin.ui.account.AccountActivity_;
import br.com.fendelin.ui.home.HomeTest;
import br.com.fendelin.ui.invite.InviteActivity;
import br.com.fendelin.ui.terms.PrivacyTermsActivity_;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowActivity;

@RunWith(PhoneTestRunner.class)
public class DrawerMenuTest {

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
    public void drawerShowsTheProfileAndOpensEachItemsScreen() {
        Activity home = signedInHome();
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        AppRun.settle();
        // The expected welcome is built from the same format resource with Ana's first name.
        assertTrue(AppRun.visibleTexts(home).contains(home.getString(R.string.menu_profile_welcome, "Ana")));

        assertEquals(AccountActivity_.class.getName(), open(home, R.id.menu_my_account).getComponent().getClassName());
        assertEquals(InviteActivity.class.getName(), open(home, R.id.menu_invite_friends).getComponent().getClassName());
        assertEquals(PrivacyTermsActivity_.class.getName(), open(home, R.id.menu_privacy_terms).getComponent().getClassName());
        Intent friends = open(home, R.id.menu_fendelin_friends);
        // The query is cleared before comparing, so only the campaign parameter checked next is
        // pinned and other parameters may vary.
        assertEquals("https://insurer.example/friends/", friends.getData().buildUpon().clearQuery().build().toString());
        assertEquals("internal", friends.getData().getQueryParameter("utm_campaign"));
        assertEquals("market://details?id=br.com.fendelin", open(home, R.id.menu_rate_app).getDataString());
    }

    @Test
    public void callCentreDialsWithoutThePermissionAndCallsWithIt() {
        Activity home = signedInHome();
        String number = home.getString(R.string.call_number);

        home.findViewById(R.id.menu_call).performClick();
        confirm();
        // A 0 timeout takes only what was already started by the confirm.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, AppRun.nextStarted(0).getAction());
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, request.requestedPermissions[0]);
        // The denial is delivered by hand, since Robolectric shows no permission dialog.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        Intent dial = AppRun.nextStarted(1000);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + number, dial.getDataString());

        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        home.findViewById(R.id.menu_call).performClick();
        confirm();
        Intent call = AppRun.nextStarted(1000);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + number, call.getDataString());
        // With the permission granted, nothing else is started after the call.
        assertNull(AppRun.nextStarted(0));
    }

    private static Activity signedInHome() {
        HomeTest.signIn("ana.ferreira@example.com", "Ferreira2026");
        return AppRun.launch();
    }

    private static Intent open(Activity home, int item) {
        home.findViewById(item).performClick();
        return AppRun.nextStarted(1000);
    }

    private static void confirm() {
        // The first settle lets the dialog show; the second lets the positive button's action
        // start its intent.
        AppRun.settle();
        AlertDialog dialog = (AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.settle();
    }
}
