package br.com.fendelin.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.TextView;

import br.com.fendelin.AppRun;
import br.com.fendelin.CustomApplication;
import br.com.fendelin.PhoneTestRunner;
import br.com.fendelin.R;
import br.com.fendelin.stub.api.ApiStandIn;
import br.com.fendelin.stub.api.User;
import br.com.fendelin.ui.password.change.PasswordChangeActivity_;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(PhoneTestRunner.class)
public class AccountTest {

    /**
     * Ana's sign-in email, also used as the name of the Facebook phone account; her password
     * throughout is Ferreira2026.
     */
    static final String ANA = "ana.ferreira@example.com";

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
    public void savedProfileIsShownAfterReload() {
        Activity account = openAccount();

        type(account, R.id.form_name, "Ana Paula Souza");
        type(account, R.id.form_phone, "(11) 91234-5678");
        type(account, R.id.form_email, "ana.souza@example.com");
        // The password is sent with the update; a wrong one is refused, as the next test shows.
        type(account, R.id.form_password, "Ferreira2026");
        account.findViewById(R.id.update).performClick();
        AppRun.settle();

        assertEquals(string(R.string.my_account_change_profile_success), ShadowToast.getTextOfLatestToast());
        User ana = api.state().userById("1001");
        // Joined into one string so a mismatch shows all three stored fields at once.
        assertEquals("Ana Paula Souza ana.souza@example.com (11) 91234-5678", ana.name + " " + ana.email + " " + ana.phone);
        Activity reloaded = AppRun.start(new Intent(Intent.ACTION_VIEW, Uri.parse("fendelin://myaccount")));
        assertTrue(AppRun.visibleTexts(reloaded).containsAll(Arrays.asList("Ana Paula Souza", "ana.souza@example.com", "(11) 91234-5678")));
    }

    @Test
    public void invalidPhoneAndWrongPasswordAreRefused() {
        Activity account = openAccount();

        type(account, R.id.form_phone, "1234");
        account.findViewById(R.id.update).performClick();
        AppRun.settle();
        // A four-digit phone is refused with the phone validation message on that field.
        assertEquals(string(R.string.validation_phone_mandatory), error(account, R.id.form_phone));

        type(account, R.id.form_phone, "(11) 98765-4321");
        type(account, R.id.form_email, "ana.souza@example.com");
        type(account, R.id.form_password, "Errada2026");
        account.findViewById(R.id.update).performClick();
        AppRun.settle();
        assertEquals("Senha incorreta", error(account, R.id.form_password));
        // The refused update must leave the stored email at Ana's original.
        assertEquals(ANA, api.state().userById("1001").email);
    }

    @Test
    @Config(shadows = ShadowFacebookNetwork.class)
    public void connectFacebookShowsThePictureAndLinksTheAccount() {
        // Facebook's app is signed in on the phone: its account and access token
        AccountManager accounts = AccountManager.get(RuntimeEnvironment.getApplication());
        Account facebook = new Account(ANA, LoginManager.ACCOUNT_TYPE);
        // The account needs no password; only its user data and auth token matter to the login.
        accounts.addAccountExplicitly(facebook, null, null);
        accounts.setUserData(facebook, LoginManager.USER_ID, "100004217305513");
        accounts.setAuthToken(facebook, LoginManager.ACCOUNT_TYPE, api.state().facebookLogin(ANA));
        Activity account = openAccount();

        account.findViewById(R.id.connect_facebook).performClick();
        // two requests in turn: Facebook's profile of the token, then facebook_connect
        for (int i = 0; i < 20 && account.findViewById(R.id.user_picture_icon).getVisibility() != View.VISIBLE; i++) {
            AppRun.settle();
        }

        assertEquals(string(R.string.my_account_facebook_connected),
                ((TextView) account.findViewById(R.id.connect_facebook_label)).getText().toString());
        assertEquals(View.VISIBLE, account.findViewById(R.id.user_picture_icon).getVisibility());
        // The token the app now holds as current must be the one stored on the user.
        assertEquals(AccessToken.getCurrentAccessToken().getToken(), api.state().userById("1001").facebookAccessToken);
    }

    @Test
    public void changedPasswordLogsIn() {
        Activity change = openChangePassword();

        changePassword(change, "Ferreira2026", "NovaSenha2026");

        assertEquals(string(R.string.my_account_change_password_success), ShadowToast.getTextOfLatestToast());
        // The change screen finishes itself after a successful change.
        assertTrue(change.isFinishing());
        assertTrue(logIn("NovaSenha2026"));
    }

    @Test
    public void wrongCurrentPasswordIsRefused() {
        Activity change = openChangePassword();

        changePassword(change, "Errada2026", "NovaSenha2026");

        assertEquals("Senha atual incorreta", error(change, R.id.form_current_password));
        // The old password must still work after the refused change.
        assertTrue(logIn("Ferreira2026"));
    }

    /** Signs Ana in and opens her account by its deep link from the launcher activity. */
    static Activity openAccount() {
        assertTrue(logIn("Ferreira2026"));
        Activity account = AppRun.start(new Intent(Intent.ACTION_VIEW, Uri.parse("fendelin://myaccount")));
        // Checks that the deep link landed on the generated account activity.
        assertEquals(AccountActivity_.class, account.getClass());
        return account;
    }

    private static Activity openChangePassword() {
        openAccount().findViewById(R.id.change_password_button).performClick();
        // The button's intent is taken from the started queue and run as a real activity, waiting
        // up to 3000 ms for it.
        Activity change = AppRun.start(AppRun.nextStarted(3000));
        assertEquals(PasswordChangeActivity_.class, change.getClass());
        return change;
    }

    private static void changePassword(Activity change, String current, String password) {
        type(change, R.id.form_current_password, current);
        type(change, R.id.form_new_password, password);
        type(change, R.id.form_confirm_password, password);
        change.findViewById(R.id.update).performClick();
        AppRun.settle();
    }

    /** Logs in as LoginPresenter does, through the app's AuthInteractor; true when it succeeds. */
    static boolean logIn(String password) {
        // blockingGet holds the test thread until authentication finishes; a null result is taken
        // as success.
        return CustomApplication.getInstance(RuntimeEnvironment.getApplication()).getAppComponent()
                .authInteractor().authenticate(ANA, password).blockingGet() == null;
    }

    static void type(Activity activity, int id, String text) {
        ((TextInputLayout) activity.findViewById(id)).getEditText().setText(text);
    }

    static String error(Activity activity, int id) {
        CharSequence error = ((TextInputLayout) activity.findViewById(id)).getError();
        // Null when no error is set, so assertEquals reports a null instead of throwing.
        return error == null ? null : error.toString();
    }

    static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
