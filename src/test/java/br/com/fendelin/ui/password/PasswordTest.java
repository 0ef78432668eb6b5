package br.com.fendelin.ui.password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import br.com.fendelin.AppRun;
import br.com.fendelin.CustomApplication;
import br.com.fendelin.PhoneTestRunner;
import br.com.fendelin.R;
import br.com.fendelin.stub.api.ApiStandIn;
import br.com.fendelin.stub.api.Mail;
import br.com.fendelin.ui.password.forget.PasswordForgetFragment;
import br.com.fendelin.ui.password.reset.PasswordResetActivity_;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(PhoneTestRunner.class)
public class PasswordTest {

    /**
     * Ana's account has the password Ferreira2026 until a test changes it; Carla can log in only
     * after using her invitation link.
     */
    private static final String ANA = "ana.ferreira@example.com";
    private static final String CARLA = "carla.mendes@example.com";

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
    public void forgotPasswordFromLoginSendsTheResetMail() {
        FragmentActivity onboarding = requestResetMail(ANA);

        Mail mail = api.lastMailTo(ANA);
        assertEquals(Mail.RESET_PASSWORD, mail.kind);
        // The link passed later to savePassword is the one contained in this mail's body.
        assertTrue(mail.body.contains(mail.link));
        // A successful request dismisses the forget-password dialog, so no PasswordForgetFragment
        // remains.
        assertNull(forgetDialog(onboarding));
    }

    @Test
    public void resetAndInvitationLinksSetTheNewPassword() {
        requestResetMail(ANA);
        Mail mail = api.lastMailTo(ANA);

        savePassword(mail.link, "NovaSenha2026", "NovaSenha2026");
        assertEquals(string(R.string.reset_password_success), ShadowToast.getTextOfLatestToast());
        // The new password must work and the old one must fail, both through the same
        // AuthInteractor the app uses.
        assertTrue(logIn(ANA, "NovaSenha2026"));
        assertFalse(logIn(ANA, "Ferreira2026"));

        // An invitation link carries its token in invitation_password_token and opens the same
        // reset activity, but the success toast is the create-password one.
        savePassword("fendelin://create_password?invitation_password_token=convite-carla-7f3a9c2e51d04b86",
                "Mendes2026", "Mendes2026");
        assertEquals(string(R.string.create_password_success), ShadowToast.getTextOfLatestToast());
        assertTrue(logIn(CARLA, "Mendes2026"));
    }

    @Test
    public void mismatchedConfirmationAndExpiredLinkShowTheirErrors() {
        requestResetMail(ANA);
        Mail mail = api.lastMailTo(ANA);

        // The confirmation differs from the password, so the error must appear on the confirmation
        // input.
        Activity reset = savePassword(mail.link, "NovaSenha2026", "OutraSenha2026");
        assertEquals(string(R.string.validation_password_confirmation_invalid),
                String.valueOf(((TextInputLayout) reset.findViewById(R.id.password_confirmation_input)).getError()));

        api.state().advanceClock(7 * 60 * 60);
        reset = savePassword(mail.link, "NovaSenha2026", "NovaSenha2026");
        assertEquals(string(R.string.reset_password_error), ShadowToast.getTextOfLatestToast());
        // On failure the reset screen stays open, and Ana's stored password is still the original
        // one.
        assertFalse(reset.isFinishing());
        assertEquals("Ferreira2026", api.state().userByEmail(ANA).password);
    }

    /** Asks for the reset e-mail from the login screen's dialog; returns the onboarding screen. */
    private static FragmentActivity requestResetMail(String email) {
        // This test stores no session, so the launched screen is cast as the onboarding activity;
        // each click is followed by settle so that the next view or dialog exists.
        FragmentActivity onboarding = (FragmentActivity) AppRun.launch();
        onboarding.findViewById(R.id.do_login).performClick();
        AppRun.settle();
        onboarding.findViewById(R.id.forgot_password).performClick();
        AppRun.settle();
        // forgetDialog returns null if the dialog did not open, and getView then throws.
        View dialog = forgetDialog(onboarding).getView();
        type(dialog, R.id.email_input, email);
        dialog.findViewById(R.id.ok_button).performClick();
        AppRun.settle();
        return onboarding;
    }

    /** Opens the e-mail's link with the launcher activity and saves the passwords typed. */
    private static Activity savePassword(String link, String password, String confirmation) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        Activity reset = AppRun.start(view);
        assertEquals(PasswordResetActivity_.class, reset.getClass());
        type(reset.getWindow().getDecorView(), R.id.password_input, password);
        type(reset.getWindow().getDecorView(), R.id.password_confirmation_input, confirmation);
        reset.findViewById(R.id.save_button).performClick();
        AppRun.settle();
        return reset;
    }

    /** Logs in as LoginPresenter does, through the app's AuthInteractor; true when it succeeds. */
    private static boolean logIn(String email, String password) {
        // authenticate returns a Completable; blockingGet returns its error instead of throwing,
        // and returns null only when it completes.
        return CustomApplication.getInstance(RuntimeEnvironment.getApplication()).getAppComponent()
                .authInteractor().authenticate(email, password).blockingGet() == null;
    }

    /**
     * The same search as Screens.fragment, fixed to PasswordForgetFragment; it returns null once
     * the dialog is dismissed.
     */
    private static PasswordForgetFragment forgetDialog(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PasswordForgetFragment) {
                return (PasswordForgetFragment) fragment;
            }
        }
        return null;
    }

    /**
     * The ids name TextInputLayouts, so the text goes to their inner EditText.
     */
    private static void type(View root, int id, String text) {
        ((TextInputLayout) root.findViewById(id)).getEditText().setText(text);
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
