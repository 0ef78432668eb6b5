/*
 * Fluent builder that runs a group of view animations in parallel on one AnimatorSet. The
 * constructor fixes duration and interpolator for the whole set. playTogether opens an AnimGrouper
 * that collects alpha, y and translationY animators; ok hands the collected list to the set and
 * returns the helper, and start runs it. The order must be playTogether, any number of add calls,
 * ok, then start; animators added after ok are not in the set.
 */
package br.com.fendelin.ui.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

public final class AnimHelper {

    /**
     * Shared by the helper and its groupers; ok writes into it through the helper reference.
     */
    private final AnimatorSet animatorSet;

    public AnimHelper(final long duration, final Interpolator interpolator) {
        animatorSet = new AnimatorSet();

        // AnimatorSet.setDuration overrides every child animator's duration, so each animation in
        // a group lasts exactly this long.
        animatorSet.setDuration(duration);

        // A null interpolator leaves the set's default in place.
        if (interpolator != null) {
            animatorSet.setInterpolator(interpolator);
        }
    }

    /**
     * Each call returns a fresh grouper with its own empty list; nothing reaches the set until
     * that grouper's ok is called.
     */
    public AnimHelper.AnimGrouper playTogether() {
        return new AnimHelper.AnimGrouper(this);
    }

    public AnimHelper start() {
        animatorSet.start();

        return this;
    }

    public static final class AnimGrouper {

        private final AnimHelper helper;
        /**
         * Kept in insertion order, but all of them start together, so the order does not change
         * timing.
         */
        private final List<Animator> animators;

        private AnimGrouper(AnimHelper helper) {
            this.animators = new ArrayList<>();
            this.helper = helper;
        }

        public AnimHelper.AnimGrouper fadeIn(final View view) {
            // Single view with no extra listener; the varargs overload routes each view here.
            return fadeIn(null, view);
        }

        public AnimHelper.AnimGrouper fadeIn(final Animator.AnimatorListener listener, final View view) {
            Animator fadeInAnim = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
            // Visibility is forced to VISIBLE at start, so a hidden view shows while alpha climbs
            // from 0 to 1, and again at end. The caller's listener, if any, is called after that.
            fadeInAnim.addListener(new Animator.AnimatorListener() {


                @Override
                public void onAnimationStart(Animator animation) {
                    view.setVisibility(View.VISIBLE);

                    if (listener != null) {
                        listener.onAnimationStart(animation);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    view.setVisibility(View.VISIBLE);

                    if (listener != null) {
                        listener.onAnimationEnd(animation);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    // Cancelling leaves visibility unchanged and alpha wherever the animation
                    // stopped.
                    if (listener != null) {
                        listener.onAnimationCancel(animation);
                    }
                }

                @Override
                public void onAnimationRepeat(final Animator animation) {
                    if (listener != null) {
                        listener.onAnimationRepeat(animation);
                    }
                }

            });
            animators.add(fadeInAnim);

            return this;
        }

        public AnimHelper.AnimGrouper fadeIn(View... views) {
            // Throws IllegalArgumentException for a null or empty array; each view gets its own
            // listener-free animator.
            checkViews(views);

            for (int i = 0; i < views.length; i++) {
                fadeIn(views[i]);
            }

            return this;
        }

        public AnimHelper.AnimGrouper fadeOut(final View view) {
            return fadeOut(null, view);
        }
        public AnimHelper.AnimGrouper fadeOut(final Animator.AnimatorListener listener, final View view) {
            Animator fadeOutAnim = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
            // Start sets VISIBLE so the fade from 1 to 0 can be seen. End sets INVISIBLE, which
            // hides the view but keeps its layout space.
            fadeOutAnim.addListener(new Animator.AnimatorListener() {

                @Override
                public void onAnimationStart(Animator animation) {
                    view.setVisibility(View.VISIBLE);

                    if (listener != null) {
                        listener.onAnimationStart(animation);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    view.setVisibility(View.INVISIBLE);

                    if (listener != null) {
                        listener.onAnimationEnd(animation);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    if (listener != null) {
                        listener.onAnimationCancel(animation);
                    }
                }

                @Override
                public void onAnimationRepeat(final Animator animation) {
                    if (listener != null) {
                        listener.onAnimationRepeat(animation);
                    }
                }

            });
            animators.add(fadeOutAnim);

            return this;
        }

        public AnimHelper.AnimGrouper fadeOut(View... views) {
            // Same array check as fadeIn, then one listener-free fade-out per view.
            checkViews(views);

            for (int i = 0; i < views.length; i++) {
                fadeOut(views[i]);
            }

            return this;
        }

        /**
         * Start and end are read when this is called, not when the set starts. For y=100,
         * deltaY=40 it animates 100→140, even if the view moves in between.
         */
        public AnimGrouper toAddY(final Animator.AnimatorListener listener, final float deltaY, final View view) {
            Animator toSelectedY = ObjectAnimator.ofFloat(view, "y", view.getY(), view.getY() + deltaY);
            if (listener != null) {
                toSelectedY.addListener(listener);
            }
            animators.add(toSelectedY);

            return this;
        }

        public AnimGrouper toAddY(final float deltaY, final View... views) {
            return toAddY(null, deltaY, views);
        }

        /**
         * The one listener is attached to every view's animator, so it is called once per view:
         * with three views, onAnimationEnd runs three times.
         */
        public AnimGrouper toAddY(final Animator.AnimatorListener listener, final float deltaY, final View... views) {
            checkViews(views);

            for (int i = 0; i < views.length; i++) {
                AnimHelper.AnimGrouper.this.toAddY(listener, deltaY, views[i]);
            }

            return this;
        }

        public AnimGrouper translationY(final float from, final float to, final View view) {
            // Explicit start value, so the view jumps to from when the set starts.
            Animator anim = ObjectAnimator.ofFloat(view, "translationY", from, to);
            animators.add(anim);

            return this;
        }

        public AnimGrouper translationY(final float to, final View view) {
            // With one value, ObjectAnimator reads the current translationY when the animation
            // starts and uses it as the start, so a view at 20 animates 20→0 for to=0.
            Animator anim = ObjectAnimator.ofFloat(view, "translationY", to);
            animators.add(anim);

            return this;
        }

        public AnimHelper ok() {
            // All collected animators start at the same moment. If start is called before ok,
            // nothing from this grouper plays.
            helper.animatorSet.playTogether(animators);
            return helper;
        }

        private static void checkViews(View[] views) {
            // A null or empty array is rejected here instead of quietly producing no animation.
            if (views == null || views.length == 0) {
                throw new IllegalArgumentException("Invalid Argument");
            }
        }

    }

}
