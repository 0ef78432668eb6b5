package br.com.fendelin;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric's runner with what Android's runtime adds before any app starts: a default handler
 * for exceptions that end a thread, which logs them. Without one, Mixpanel's crash handler, which
 * hands on to the default, ends the whole JVM instead.
 */
public class PhoneTestRunner extends RobolectricTestRunner {

    static {
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            System.err.println("FATAL EXCEPTION: " + thread.getName());
            error.printStackTrace();
        });
    }

    public PhoneTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }
}
