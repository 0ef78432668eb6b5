package br.com.fendelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;

import br.com.fendelin.shared.AuthProvider;
import br.com.fendelin.shared.cache.SessionData;
import br.com.fendelin.stub.api.ApiStandIn;
import br.com.fendelin.stub.api.State;
import br.com.fendelin.stub.api.Token;
import br.com.fendelin.ui.home.HomeActivity_;
import br.com.fendelin.ui.onboard.OnboardingActivity_;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

@RunWith(PhoneTestRunner.class)
public class SessionTest {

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
        // The refresh test shortens the token lifetime, so it is set back here too, and a test
        // that fails midway cannot leave it short for the next.
        api.state().setAccessTokenTtl(State.DEFAULT_ACCESS_TOKEN_TTL);
    }

    @Test
    public void logInFromOnboardingOpensHomeWithStoredSession() {
        Activity onboarding = openLogin();

        submit(onboarding, "ana.ferreira@example.com", "Ferreira2026");

        // The login screen starts home itself. `nextStarted` waits up to three seconds for that
        // intent, and `AppRun.start` then creates it and follows what it opens.
        Activity home = AppRun.start(AppRun.nextStarted(3000));
        assertEquals(HomeActivity_.class, home.getClass());
        // Exactly one token is expected, from the single login grant. The app must hold that same
        // access token as its raw user token.
        assertEquals(1, api.state().tokens().size());
        Token token = api.state().tokens().iterator().next();
        assertTrue(authProvider().isLogged());
        assertEquals(token.accessToken, authProvider().getRawUserToken());
    }

    @Test
    public void wrongPasswordOrEmptyFieldsStoreNoSession() {
        Activity onboarding = openLogin();

        submit(onboarding, "ana.ferreira@example.com", "Errada2026");
        assertEquals("E-mail ou senha incorretos", error(onboarding, R.id.password_input));

        submit(onboarding, "", "");
        assertEquals("Informe o seu e-mail", error(onboarding, R.id.email_input));
        assertEquals("Informe a sua senha", error(onboarding, R.id.password_input));

        // Half a second passes with no started activity, no token issued and no stored session, so
        // neither failed submit got past the login screen.
        assertNull(AppRun.nextStarted(500));
        assertTrue(api.state().tokens().isEmpty());
        assertFalse(authProvider().isLogged());
    }

    @Test
    public void expiredAccessTokenIsRefreshedByTheHomeRequest() {
        // The app counts a token as expired 20 s early: this one is expired for it at once
        api.state().setAccessTokenTtl(20);
        signIn();
        // Only the sign-in gets the 20 s lifetime, and later grants go back to the default. With
        // the clock moved on 60, the first token is well past its 20.
        api.state().setAccessTokenTtl(State.DEFAULT_ACCESS_TOKEN_TTL);
        api.state().advanceClock(60);
        String expired = authProvider().getRawUserToken();

        Activity home = AppRun.launch();

        assertEquals(HomeActivity_.class, home.getClass());
        // There are two tokens: the sign-in's and the refresh's. The refreshed token shares the
        // old refresh token but has a new access token, which the app now stores. The stored name
        // shows that home's profile request went through with it.
        assertEquals(2, api.state().tokens().size());
        Token refreshed = api.state().tokenByAccess(authProvider().getRawUserToken());
        assertNotEquals(expired, refreshed.accessToken);
        assertEquals(api.state().tokenByAccess(expired).refreshToken, refreshed.refreshToken);
        assertEquals("Ana Paula Ferreira", sessionData().getName());
    }

    @Test
    public void logoutFromDrawerRevokesSessionAndOpensOnboarding() throws IOException {
        signIn();
        String token = authProvider().getRawUserToken();
        Activity home = AppRun.launch();
        assertEquals(HomeActivity_.class, home.getClass());

        // The drawer's logout item is clicked directly, without opening the drawer, and only the
        // started intent is checked; onboarding itself is not created.
        home.findViewById(R.id.menu_logout).performClick();

        Intent next = AppRun.nextStarted(3000);
        assertEquals(OnboardingActivity_.class.getName(), next.getComponent().getClassName());
        assertFalse(authProvider().isLogged());
        assertTrue(api.state().tokenByAccess(token).revoked);
        HttpURLConnection request = (HttpURLConnection) new URL(api.baseUrl() + "users/me").openConnection();
        request.setRequestProperty("Authorization", "Bearer " + token);
        assertEquals(401, request.getResponseCode());
    }

    /**
     * `blockingAwait` holds the test until sign-in ends and rethrows its error, so a failed login
     * fails the test here.
     */
    private static void signIn() {
        CustomApplication.getInstance(RuntimeEnvironment.getApplication()).getAppComponent().authInteractor()
                .authenticate("ana.ferreira@example.com", "Ferreira2026")
                .blockingAwait();
    }

    private static SessionData sessionData() {
        return CustomApplication.getInstance(RuntimeEnvironment.getApplication()).getAppComponent().sessionData();
    }

    private static AuthProvider authProvider() {
        return CustomApplication.getInstance(RuntimeEnvironment.getApplication()).getAppComponent().authProvider();
    }

    /**
     * With no session, launch ends on onboarding. Clicking `do_login` shows the login form in that
     * same activity, which is why the returned activity holds the fields.
     */
    private static Activity openLogin() {
        Activity onboarding = AppRun.launch();
        onboarding.findViewById(R.id.do_login).performClick();
        AppRun.settle();
        return onboarding;
    }

    private static void submit(Activity activity, String email, String password) {
        type(activity, R.id.email_input, email);
        type(activity, R.id.password_input, password);
        activity.findViewById(R.id.login_button).performClick();
        AppRun.settle();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextInputLayout) activity.findViewById(id)).getEditText().setText(text);
    }

    /**
     * Returns null when the field shows no error, so a missing message fails the `assertEquals`
     * rather than throwing.
     */
    private static String error(Activity activity, int id) {
        CharSequence error = ((TextInputLayout) activity.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }
}
