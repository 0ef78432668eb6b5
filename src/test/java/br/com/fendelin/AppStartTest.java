/*
 * Launches the app with no stored session, following the splash to whatever screen it opens last.
 * It checks that this screen is onboarding with its four entry texts. The manifest's Application
 * and its component must be in place first.
 */
package br.com.fendelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import br.com.fendelin.ui.onboard.OnboardingActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(PhoneTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherWithoutSessionOpensOnboarding() {
        assertEquals(CustomApplication_.class, RuntimeEnvironment.getApplication().getClass());
        assertTrue(CustomApplication.getInstance(RuntimeEnvironment.getApplication()).getAppComponent() != null);

        Activity activity = AppRun.launch();

        assertEquals(OnboardingActivity_.class, activity.getClass());
        List<String> texts = AppRun.visibleTexts(activity);
        // Only containment counts, so order and extra texts are free, and a failure prints every
        // text that was shown.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList(
                "Fazer uma cotação", "Entrar", "Criar conta", "Ligar")));
    }
}
