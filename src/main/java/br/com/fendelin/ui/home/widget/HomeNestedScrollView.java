/*
 * NestedScrollView that, while the toolbar counts as expanded, turns a fast vertical fling into an
 * AppBarLayout collapse or expand instead of a normal scroll. Touch events feed a VelocityTracker.
 * On finger-up, the Y velocity is checked against the fling threshold and the direction is taken
 * from the distance between down and up. The host must call init with the AppBarLayout before the
 * first fast release, and can call setToolbarExpanded to report the toolbar state, which also
 * clears the lock.
 */
package br.com.fendelin.ui.home.widget;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.VelocityTrackerCompat;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

public class HomeNestedScrollView extends NestedScrollView {

    private AppBarLayout appBarLayout;

    /**
     * Fling handling in onTouchEvent runs only while this is true; otherwise every event goes
     * straight to NestedScrollView.
     */
    private boolean toolbarExpanded = true;
    private float touchDownY;
    /**
     * Defaults kept by the one- and two-argument constructors. Only the three-argument constructor
     * replaces them with scaled values from ViewConfiguration.
     */
    private int minFlingVelocity = 50;
    private int maxFlingVelocity = 8000;
    private VelocityTracker velocityTracker;
    /**
     * Set once an upward fling has collapsed the app bar. While set, each fast fling expands or
     * collapses the bar by direction.
     */
    private boolean toolbarLocked = false;

    public HomeNestedScrollView(Context context) {
        super(context);
    }

    public HomeNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final ViewConfiguration vc = ViewConfiguration.get(getContext());

        minFlingVelocity = vc.getScaledMinimumFlingVelocity();
        maxFlingVelocity = vc.getScaledMaximumFlingVelocity();
    }

    public void init(AppBarLayout appBarLayout) {
        this.appBarLayout = appBarLayout;
    }

    public void setToolbarExpanded(boolean toolbarExpanded) {
        this.toolbarLocked = false;
        this.toolbarExpanded = toolbarExpanded;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = MotionEventCompat.getActionMasked(ev);
        ensureVelocityTracker();

        // The start point is also recorded here because when a child consumes the down, the
        // parent's onTouchEvent does not see it.
        if (action == MotionEvent.ACTION_DOWN) {
            touchDownY = ev.getY();

            resetVelocityTracker();
            velocityTracker.addMovement(ev);
        }
        if (action == MotionEvent.ACTION_UP) {
            // The tracker is released on up. A later event gets a fresh one through
            // ensureVelocityTracker.
            recycleVelocityTracker();
        }

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (toolbarExpanded) {
            ensureVelocityTracker();

            final int action = MotionEventCompat.getActionMasked(ev);
            int ptrIndex = -1;

            if (action == MotionEvent.ACTION_DOWN) {
                resetVelocityTracker();
                touchDownY = ev.getY();

                velocityTracker.addMovement(ev);
            }
            if (action == MotionEvent.ACTION_MOVE) {
                velocityTracker.addMovement(ev);
                ptrIndex = MotionEventCompat.getPointerId(ev, 0);
            }
            if (action == MotionEvent.ACTION_UP) {
                // Velocity in pixels per second, capped at maxFlingVelocity.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                final int initialVelocityY = (int) VelocityTrackerCompat.getYVelocity(velocityTracker, ptrIndex);
                // Equal or rising finger counts as upward: a down at y=500 and an up at y=300 give
                // 200, which is at least 0.
                final boolean scrollingUp = touchDownY - ev.getY() >= 0;

                // A slow release falls through, leaving the app bar and the lock unchanged.
                if (Math.abs(initialVelocityY) > minFlingVelocity) {
                    if (toolbarLocked) {
                        // Locked: an upward fling collapses the bar and a downward fling expands
                        // it. setToolbarExpanded also clears the lock, so the next fling goes to
                        // the unlocked branch.
                        setToolbarExpanded(!scrollingUp);
                        appBarLayout.setExpanded(!scrollingUp);
                    } else {
                        if (scrollingUp) {
                            // Unlocked: only an upward fling acts, collapsing the bar and setting
                            // the lock. Downward flings are ignored.
                            toolbarLocked = true;
                            appBarLayout.setExpanded(false);
                        }
                    }
                }

                // The up event is forwarded as a copy marked cancel, so NestedScrollView ends the
                // drag as cancelled rather than as a release. The copy is recycled once handled.
                final MotionEvent cancelEvent = MotionEvent.obtain(ev);
                cancelEvent.setAction(MotionEvent.ACTION_CANCEL);
                recycleVelocityTracker();

                final boolean handled = super.onTouchEvent(cancelEvent);
                cancelEvent.recycle();
                return handled;
            }
        }

        return super.onTouchEvent(ev);
    }

    private void resetVelocityTracker() {
        // An existing tracker is cleared rather than replaced, so a new gesture's samples do not
        // mix with the previous gesture's.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        } else {
            velocityTracker.clear();
        }
    }

    private void ensureVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            // Returns the tracker to the framework pool. The field is nulled so later calls obtain
            // a new tracker instead of touching the recycled one.
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

}
