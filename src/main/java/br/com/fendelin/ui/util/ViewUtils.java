/*
 * Static view helpers. Loading indicators are requested by posting events to the default EventBus,
 * for whichever subscriber handles them. Soft-keyboard visibility is watched through global layout
 * passes, and the keyboard is shown or hidden through InputMethodManager. A view's height can be
 * obtained before layout.
 */
package br.com.fendelin.ui.util;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import br.com.fendelin.ui.base.event.EventType;

import org.greenrobot.eventbus.EventBus;

public final class ViewUtils {

    private ViewUtils() { }

    public static void hideLoading() {
        EventBus.getDefault().post(new EventType.HideLoading());
    }

    public static void showLoading() {
        EventBus.getDefault().post(new EventType.ShowLoading());
    }

    public static void addKeyboardListener(final View view, final OnKeyboardVisibilityListener onKeyboardVisibilityListener) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            private final int minThreshold = 100;
            // The threshold is 100 dp, or 148 dp on Lollipop and later. It is converted to pixels
            // on each layout; for example, 148 dp at density 2 gives 296 px.
            private final int threshold = minThreshold + (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? 48 : 0);

            private final Rect visibleFrame = new Rect();

            private boolean keyboardShown;

            @Override
            public void onGlobalLayout() {
                int minimumHeightDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, threshold, view.getResources().getDisplayMetrics());
                view.getWindowVisibleDisplayFrame(visibleFrame);
                // The keyboard counts as shown when the root view is taller than the visible
                // window frame by at least that many pixels.
                int heightDiff = view.getRootView().getHeight() - visibleFrame.height();
                boolean isShown = heightDiff >= minimumHeightDp;

                // Only changes are reported; since keyboardShown starts false, nothing is sent
                // until the keyboard first appears.
                if (isShown == keyboardShown) {
                    return;
                }

                keyboardShown = isShown;
                onKeyboardVisibilityListener.onVisibilityChanged(isShown);
            }

        });
    }

    public static void setShowKeyboardOnFocus(View view) {
        view.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                showSoftKeyboard(view);
            }
        });
    }

    public static void showSoftKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(view, 0);
        }
    }

    public static void hideSoftKeyboard(Activity activity) {
        View currentFocusedView = activity.getCurrentFocus();
        // With no focused view there is no window token to hide from, so the call does nothing.
        if (currentFocusedView == null) {
            return;
        }

        InputMethodManager iInputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        iInputMethodManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), 0);
    }

    public static int getForcedHeight(View view) {
        int height = view.getHeight();
        // A zero height, as before the first layout pass, is replaced by an unconstrained
        // measurement, which also updates the view's measured size.
        if (height == 0) {
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            height = view.getMeasuredHeight();
        }
        return height;
    }

    public interface OnKeyboardVisibilityListener {

        void onVisibilityChanged(boolean visible);

    }

}
