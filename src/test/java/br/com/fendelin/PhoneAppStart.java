package br.com.fendelin;

import android.app.Activity;

import br.com.fendelin.stub.api.ApiStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The phone app's start command (README): the API stand-in up, the Application from the
 * manifest, the launcher intent, then the screen it ends on, printed. Run with
 * -Dtest=PhoneAppStart; not a test.
 */
@RunWith(PhoneTestRunner.class)
public class PhoneAppStart {

    @Test
    public void start() {
        ApiStandIn api = ApiStandIn.start(ApiStandIn.DEFAULT_PORT);
        try {
            Activity activity = AppRun.launch();
            System.out.println("== " + activity.getClass().getSimpleName());
            for (String text : AppRun.visibleTexts(activity)) {
                System.out.println(text);
            }
        } finally {
            api.stop();
        }
    }
}
