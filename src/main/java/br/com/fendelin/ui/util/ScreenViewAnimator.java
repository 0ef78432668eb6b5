/*
 * Slides views vertically between their layout position and below the bottom of the screen,
 * staggering each view's start, and reports completion as an RxJava Observable. animate builds and
 * starts one ObjectAnimator per view, wraps each in RxAnimation.ends, and zips those into a single
 * event that is emitted once every animator has ended. The constructor reads the durations from
 * resources and the screen size from the display metrics, once.
 */
package br.com.fendelin.ui.util;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import br.com.fendelin.R;
import br.com.fendelin.shared.presentation.model.IrrelevantEvent;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ScreenViewAnimator {

    private final int screenWidth;
    private final int screenHeight;
    private final int slideDuration;
    private final int sequenceDelay;

    public ScreenViewAnimator(Context context) {
        final Resources resources = context.getResources();

        slideDuration = resources.getInteger(R.integer.slide_animation_duration);
        sequenceDelay = resources.getInteger(R.integer.sequence_animation_delay);

        final DisplayMetrics metrics = resources.getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    private Observable<IrrelevantEvent> animate(boolean isIn, View... views) {
        // A null array yields a deferred Observable that emits one IrrelevantEvent and touches no
        // view; the element check below returns the same.
        if (views == null) {
            return Observable.defer(() -> Observable.just(IrrelevantEvent.INSTANCE));
        }

        final List<View> viewList = Arrays.asList(views);

        // nothing is animated if any view is missing
        for (View view : viewList) {
            if (view == null) {
                return Observable.defer(() -> Observable.just(IrrelevantEvent.INSTANCE));
            }
        }

        int delay = 0;

        final List<Observable<Animator>> animators = new ArrayList<>();
        for (View view : viewList) {
            view.setEnabled(false);

            // This is the distance from the view's top to past the screen bottom, plus the view's
            // own height. For example, screenHeight 1920, y 1500 and height 200 give 1920 - 1500 +
            // 200 = 620 px.
            final int startPosition = screenHeight - (int) view.getY() + view.getHeight();
            int finalPosition = 0;
            // Sliding in first pushes the view down by that distance and then animates
            // TRANSLATION_Y to 0; sliding out animates TRANSLATION_Y to that distance.
            if (isIn) {
                float finalY = view.getY() + startPosition;
                view.setY(finalY);
            } else {
                finalPosition = startPosition;
            }
            // The delay grows before it is used, so the first view waits one sequenceDelay, the
            // second two, and so on.
            delay += sequenceDelay;
            final boolean hideOnEnd = !isIn;
            final ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, finalPosition);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.setDuration(slideDuration);
            animator.setStartDelay(delay);
            animator.addListener(new Animator.AnimatorListener() {

                @Override
                public void onAnimationStart(Animator animation) {
                    view.setEnabled(false);
                    view.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The view is re-enabled after either direction; a slid-out view is then made
                    // INVISIBLE rather than GONE, so it keeps its layout space.
                    view.setEnabled(true);
                    if (hideOnEnd) {
                        view.setVisibility(View.INVISIBLE);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    // ignores
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    // ignores
                }

            });
            animators.add(RxAnimation.ends(animator));
            // The animator starts here, while animate runs, not when the returned Observable is
            // subscribed.
            animator.start();
        }

        // zip emits one IrrelevantEvent once each ends Observable has emitted its first item.
        return Observable.zip(animators, (values) -> IrrelevantEvent.INSTANCE);
    }

    public Observable<IrrelevantEvent> slideIn(View... views) {
        return animate(true, views);
    }

    public Observable<IrrelevantEvent> slideOut(View... views) {
        return animate(false, views);
    }

    public static class RxAnimation {

        public static Observable<Animator> ends(final Animator animator) {
            // The listener is attached on subscription. The Observable emits the animator on every
            // end while it is not disposed, never completes, and removes the listener on disposal.
            return Observable.create(emitter -> {
                final Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {

                    @Override
                    public void onAnimationStart(Animator animation) {
                        // not considered
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (!emitter.isDisposed()) {
                            emitter.onNext(animator);
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        // not considered
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                        // not considered
                    }

                };
                animator.addListener(animatorListener);

                emitter.setCancellable(() -> animator.removeListener(animatorListener));
            });
        }

    }

}
