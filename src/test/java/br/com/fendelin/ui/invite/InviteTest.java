package br.com.fendelin.ui.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import br.com.fendelin.AppRun;
import br.com.fendelin.CustomApplication;
import br.com.fendelin.PhoneTestRunner;
import br.com.fendelin.R;
import br.com.fendelin.stub.api.ApiStandIn;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(PhoneTestRunner.class)
public class InviteTest {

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
    public void inviteSharesTheReferralLink() {
        Application app = RuntimeEnvironment.getApplication();
        // Registers a minimal WhatsApp package with Robolectric's package manager so the invite
        // screen finds it installed and enables its action; Messenger is never installed here.
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        whatsApp.applicationInfo = new ApplicationInfo();
        whatsApp.applicationInfo.packageName = whatsApp.packageName;
        shadowOf(app.getPackageManager()).installPackage(whatsApp);
        // Signing in matters because the shared text uses the logged-in message followed by Ana's
        // referral link.
        CustomApplication.getInstance(app).getAppComponent().authInteractor()
                .authenticate("ana.ferreira@example.com", "Ferreira2026").blockingAwait();
        String link = "https://fendelin.app.link/convite/ANA7K2";

        Activity invite = AppRun.start(new Intent(Intent.ACTION_VIEW, Uri.parse("fendelin://invitefriends")));
        assertEquals(InviteActivity.class, invite.getClass());
        // Messenger is not on this phone
        assertFalse(invite.findViewById(R.id.invite_messenger_action).isEnabled());

        invite.findViewById(R.id.invite_whatsapp_action).performClick();
        AppRun.settle();
        Intent whatsAppShare = shadowOf(app).getNextStartedActivity();
        // Package and action are joined into one string so that a failure shows both.
        assertEquals("com.whatsapp " + Intent.ACTION_SEND, whatsAppShare.getPackage() + " " + whatsAppShare.getAction());
        // The expected text is the logged-in message with the link appended directly, with no
        // separator added.
        assertEquals(app.getString(R.string.invite_message_when_logged) + link, whatsAppShare.getStringExtra(Intent.EXTRA_TEXT));

        invite.findViewById(R.id.invite_default_action).performClick();
        AppRun.settle();
        // The default action wraps the same text in a chooser, so the text is read from the
        // wrapped intent.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(app.getString(R.string.invite_message_when_logged) + link,
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void recreatedInviteKeepsItsBackButton() {
        // recreate destroys and rebuilds the activity as a configuration change would, and the
        // checks below run on the new instance.
        AppCompatActivity invite = Robolectric.buildActivity(InviteActivity.class).setup().recreate().get();

        Toolbar toolbar = invite.findViewById(R.id.toolbar);
        assertNotNull(invite.getSupportActionBar());
        assertNotNull(toolbar.getNavigationIcon());
        // The toolbar's first child is taken as its navigation button, and clicking it must finish
        // the screen.
        toolbar.getChildAt(0).performClick();
        assertTrue(invite.isFinishing());
    }
}
