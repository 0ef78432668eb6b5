package br.com.fendelin;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The phone app's start command (README): the Application from the manifest, the launcher
 * intent, then the screen it ends on, printed. Run with -Dtest=PhoneAppStart; not a test.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneAppStart {

    @Test
    public void start() {
        Activity activity = AppRun.launch();
        System.out.println("== " + activity.getClass().getSimpleName());
        for (String text : AppRun.visibleTexts(activity)) {
            System.out.println(text);
        }
    }
}
