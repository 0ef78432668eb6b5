/*
 * Stand-in for the Wearable Support Library's DelayedConfirmationView (android.support.wearable),
 * written for this project because the library is not served here: a countdown that tells its
 * listener when the time is up, and when it is tapped.
 */
package android.support.wearable.view;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class DelayedConfirmationView extends ImageView {

    private long totalTimeMs;
    private long startTimeMs;
    private DelayedConfirmationListener listener;
    private final Runnable finish = () -> {
        if (listener != null) {
            listener.onTimerFinished(this);
        }
    };

    public DelayedConfirmationView(Context context) {
        this(context, null);
    }

    public DelayedConfirmationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DelayedConfirmationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setClickable(true);
    }

    public void setTotalTimeMs(long totalTimeMs) {
        this.totalTimeMs = totalTimeMs;
    }

    /** The time the countdown started at, on SystemClock.elapsedRealtime(); 0 means now. */
    public void setStartTimeMs(long startTimeMs) {
        this.startTimeMs = startTimeMs;
    }

    public void start() {
        removeCallbacks(finish);
        long elapsed = startTimeMs == 0 ? 0 : SystemClock.elapsedRealtime() - startTimeMs;
        postDelayed(finish, Math.max(0, totalTimeMs - elapsed));
    }

    public void setListener(DelayedConfirmationListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean performClick() {
        if (listener != null) {
            listener.onTimerSelected(this);
        }
        return super.performClick();
    }

    public interface DelayedConfirmationListener {

        void onTimerFinished(View view);

        void onTimerSelected(View view);
    }
}
