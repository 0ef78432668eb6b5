package br.com.fendelin.ui.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.FragmentActivity;

import br.com.fendelin.AppRun;
import br.com.fendelin.PhoneTestRunner;
import br.com.fendelin.R;
import br.com.fendelin.stub.api.ApiStandIn;
import br.com.fendelin.stub.api.User;
import br.com.fendelin.ui.home.HomeActivity_;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(PhoneTestRunner.class)
public class SignUpTest {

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
        // The success test creates a user, so reset keeps that email free for the other test.
        api.reset();
    }

    @Test
    public void signUpFromOnboardingOpensHome() {
        Activity onboarding = openSignUp();

        submit(onboarding, "Daniel Souza", "daniel.souza@example.com", "529.982.247-25", "Souza2026");

        Activity home = AppRun.start(AppRun.nextStarted(3000));
        assertEquals(HomeActivity_.class, home.getClass());
        User user = api.state().userByEmail("daniel.souza@example.com");
        assertNotNull(user);
        assertEquals("Daniel Souza", user.name);
    }

    @Test
    public void takenEmailAndInvalidCpfShowUnderTheirFields() {
        Activity onboarding = openSignUp();

        submit(onboarding, "Ana Ferreira", "ana.ferreira@example.com", "529.982.247-25", "Ferreira2026");
        assertEquals("Este e-mail já está cadastrado", error(onboarding, R.id.email_input));

        // Same CPF with its last check digit changed, which makes it invalid.
        submit(onboarding, "Daniel Souza", "daniel.souza@example.com", "529.982.247-26", "Souza2026");
        assertEquals("CPF inválido", error(onboarding, R.id.cpf_input));

        // A null here means that neither failed submit started an activity in the 500 given.
        assertNull(AppRun.nextStarted(500));
        assertNull(api.state().userByEmail("daniel.souza@example.com"));
    }

    private static Activity openSignUp() {
        Activity onboarding = AppRun.launch();
        onboarding.findViewById(R.id.sign_up).performClick();
        AppRun.settle();
        // The sign-up form must be the fragment in R.id.content after the tap.
        assertTrue(((FragmentActivity) onboarding).getSupportFragmentManager().findFragmentById(R.id.content)
                instanceof SignUpFragment);
        return onboarding;
    }

    private static void submit(Activity activity, String name, String email, String cpf, String password) {
        type(activity, R.id.name_input, name);
        type(activity, R.id.email_input, email);
        type(activity, R.id.cpf_input, cpf);
        type(activity, R.id.password_input, password);
        activity.findViewById(R.id.sign_up_button).performClick();
        AppRun.settle();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextInputLayout) activity.findViewById(id)).getEditText().setText(text);
    }

    /**
     * Returns null when the input has no error, so an assertEquals against a message fails
     * clearly.
     */
    private static String error(Activity activity, int id) {
        CharSequence error = ((TextInputLayout) activity.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }
}
