package br.com.fendelin.wear;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The watch app's start command (README): the Application from the manifest, the launcher intent,
 * then the screen it opens, printed. It reads what the phone runs synced through the shared data
 * layer folder. Run with -Dtest=WatchAppStart; not a test.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchAppStart {

    @Test
    public void start() {
        Activity activity = WatchRun.launch();
        System.out.println("== " + activity.getClass().getSimpleName());
        for (String text : WatchRun.visibleTexts(activity)) {
            System.out.println(text);
        }
    }
}
