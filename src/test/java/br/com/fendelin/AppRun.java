package br.com.fendelin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs the phone app as the system would under Robolectric: the Application that the manifest
 * names, the activity that an intent resolves to, and each activity that one starts in turn.
 */
public final class AppRun {

    /** What the app handed to other apps (browser, dialer, store) in the last start, in order. */
    public static final List<Intent> handedOn = new ArrayList<>();

    private AppRun() {
    }

    /** Starts the launcher intent and follows the screens it opens; returns the last one. */
    public static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        // This machine has neither Google Play services nor the Play Store: binding to their
        // advertising-id and install-referrer services fails
        shadowOf(app).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        shadowOf(app).declareActionUnbindable("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE");
        // the splash always moves on; its wait is longest in a test JVM's first run
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), 20000);
    }

    /**
     * Starts the activity an intent resolves to, then follows the activities it starts, several at
     * once (a task stack) in the order started, so the last one is on top. The first may wait on
     * background work (the splash waits for Branch's answer): up to ten seconds. An intent that no
     * activity of the app takes goes to handedOn.
     */
    public static Activity start(Intent intent) {
        return start(intent, 10000);
    }

    private static Activity start(Intent intent, long firstWaitMillis) {
        handedOn.clear();
        Activity activity = create(intent);
        List<Intent> next = allStarted(firstWaitMillis);
        while (!next.isEmpty()) {
            for (Intent each : next) {
                ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(each, 0);
                if (info != null && info.activityInfo.packageName.equals(RuntimeEnvironment.getApplication().getPackageName())) {
                    activity = create(each);
                } else {
                    handedOn.add(each);
                }
            }
            next = allStarted(500);
        }
        return activity;
    }

    /** The activity intents started within the given time, in the order they were started. */
    private static List<Intent> allStarted(long millis) {
        List<Intent> started = new ArrayList<>();
        // Robolectric hands the started intents back last first
        for (Intent next = nextStarted(millis); next != null;
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) {
            started.add(0, next);
        }
        return started;
    }

    /**
     * Lets half a second pass: the main looper's clock moves on with the real one, so that delayed
     * messages run, and background work gets time to post to it.
     */
    public static void settle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity intent the app starts within the given time; null if none. */
    public static Intent nextStarted(long millis) {
        long end = System.currentTimeMillis() + millis;
        Intent next;
        do {
            settle();
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (next == null && System.currentTimeMillis() < end);
        return next;
    }

    @SuppressWarnings("unchecked")
    private static Activity create(Intent intent) {
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        if (info == null) {
            throw new IllegalStateException("No activity for " + intent);
        }
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            settle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The texts of the shown text views (buttons, labels, fields), top to bottom. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                texts.add(shown.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
