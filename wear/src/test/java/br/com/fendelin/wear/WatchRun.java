package br.com.fendelin.wear;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import br.com.fendelin.shared.model.wear.WearAssistance;
import br.com.fendelin.shared.model.wear.WearCoverage;
import br.com.fendelin.shared.model.wear.WearPolicy;
import br.com.fendelin.shared.model.wear.WearPolicyType;

import com.patloew.rxwear.RxWear;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Runs the watch app as the system would under Robolectric: the Application that the manifest
 * names, the activity that an intent resolves to, and each activity that one starts in turn.
 */
public final class WatchRun {

    private WatchRun() {
    }

    /** Starts the launcher intent; returns the activity it opens. */
    public static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Starts the activity an intent resolves to, then the ones it starts in turn; returns the last. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        if (info == null) {
            throw new IllegalStateException("No activity for " + intent);
        }
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            settle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next == null ? activity : start(next);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The data layer as the phone has it: the other end of the watch app's. */
    public static RxWear phone() {
        return new RxWear(RuntimeEnvironment.getApplication());
    }

    /** A policy as the phone syncs it, with one coverage and one assistance. */
    public static WearPolicy policy(String number, WearPolicyType type, String title) {
        String name = type.name().toLowerCase();
        return WearPolicy.builder().setNumber(number).setType(type).setTitle(title)
                .setCoverages(Collections.singletonList(WearCoverage.create(name + "_basica", "Básica", "")))
                .setAssistances(Collections.singletonList(WearAssistance.create(name + "_24h", "Atendimento 24h", "")))
                .build();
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

    /** The texts on screen: of the shown text views in the window, not covered by another view. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), true, texts);
        return texts;
    }

    /** The texts of the shown text views under the view, on screen or not. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, false, texts);
        return texts;
    }

    private static void collect(View view, boolean onScreen, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE || (onScreen && !view.getGlobalVisibleRect(new Rect()))) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int first = 0;
            // a later child with a background over the whole group hides the ones before it
            for (int i = group.getChildCount() - 1; onScreen && i > 0 && first == 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == View.VISIBLE && child.getAlpha() > 0 && child.getBackground() != null
                        && child.getLeft() <= 0 && child.getTop() <= 0
                        && child.getRight() >= group.getWidth() && child.getBottom() >= group.getHeight()) {
                    first = i;
                }
            }
            for (int i = first; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), onScreen, texts);
            }
        }
    }
}
