/*
 * Stand-in for the Wearable Support Library's ConfirmationOverlay (android.support.wearable),
 * written for this project because the library is not served here: a message over the whole
 * activity for a second, then the listener is told.
 */
package android.support.wearable.view;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class ConfirmationOverlay {

    public static final int SUCCESS_ANIMATION = 0;
    public static final int FAILURE_ANIMATION = 1;

    private static final long DURATION_MS = 1000;

    private int type = SUCCESS_ANIMATION;
    private String message;
    private OnAnimationFinishedListener listener;

    public ConfirmationOverlay setType(int type) {
        this.type = type;
        return this;
    }

    public ConfirmationOverlay setMessage(String message) {
        this.message = message;
        return this;
    }

    public ConfirmationOverlay setFinishedAnimationListener(OnAnimationFinishedListener listener) {
        this.listener = listener;
        return this;
    }

    public void showOn(Activity activity) {
        TextView overlay = new TextView(activity);
        overlay.setText(message);
        overlay.setGravity(Gravity.CENTER);
        overlay.setTextColor(Color.WHITE);
        // Unlike the library's overlay, which shows an animated success or failure icon, this stub
        // shows only the message on a green or red full-screen view.
        overlay.setBackgroundColor(type == SUCCESS_ANIMATION ? 0xee2e7d32 : 0xeec62828);
        overlay.setClickable(true);
        activity.addContentView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        overlay.postDelayed(() -> {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
            if (listener != null) {
                listener.onAnimationFinished();
            }
        }, DURATION_MS);
    }

    public interface OnAnimationFinishedListener {

        void onAnimationFinished();
    }
}
