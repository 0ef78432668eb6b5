package br.com.fendelin;

import org.junit.runners.model.InitializationError;
import org.robolectric.DefaultTestLifecycle;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.TestLifecycle;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Robolectric's runner with what Android's runtime adds before any app starts: a default handler
 * for exceptions that end a thread, which logs them. Without one, Mixpanel's crash handler, which
 * hands on to the default, ends the whole JVM instead. Each test is a new process: Branch's
 * singleton and the app's own singletons, which Robolectric's shared class loader would keep, are
 * dropped after each test.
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

    @Override
    protected Class<? extends TestLifecycle> getTestLifecycleClass() {
        return NewProcessLifecycle.class;
    }

    public static class NewProcessLifecycle extends DefaultTestLifecycle {

        private static final String[] SINGLETON_BEANS = {
            "br.com.fendelin.util.Navigation_",
            "br.com.fendelin.ui.base.event.activity.ActivityEventBusHandler_",
            "br.com.fendelin.domain.api.ApiHandler_",
            "br.com.fendelin.domain.push.PushTokenControl_",
            "br.com.fendelin.domain.analytics.tracker.CrashlyticsTracker_",
            "br.com.fendelin.domain.analytics.tracker.branch.BranchTracker_",
            "br.com.fendelin.domain.analytics.tracker.MixpanelTracker_",
            "br.com.fendelin.domain.analytics.AnalyticsHandler_",
        };

        @Override
        public void afterTest(Method method) {
            super.afterTest(method);
            // Branch keeps the first test's instance, bound to its application, whose lifecycle
            // callbacks later applications never get: its sessions then never answer
            try {
                Class<?> branch = Class.forName("io.branch.referral.Branch");
                setStatic(branch, "branchReferral_", null);
                setStatic(branch, "isActivityLifeCycleCallbackRegistered_", false);
                // Urban Airship's instance, too, belongs to one application: the next one takes off
                Class.forName("com.urbanairship.UAirship").getMethod("land").invoke(null);
                // Dexter keeps the first application it was initialised with, and its request state
                setStatic(Class.forName("com.karumi.dexter.Dexter"), "instance", null);
                // So do the app's singleton beans and the default event bus with their subscribers
                for (String bean : SINGLETON_BEANS) {
                    setStatic(Class.forName(bean), "instance_", null);
                }
                setStatic(Class.forName("org.greenrobot.eventbus.EventBus"), "defaultInstance", null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }

        private static void setStatic(Class<?> type, String name, Object value) throws ReflectiveOperationException {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        }
    }
}
