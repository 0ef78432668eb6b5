package br.com.fendelin.shared.presentation.animation;

import android.view.animation.Animation;

/**
 * Empty {@link Animation.AnimationListener}; subclasses override only the callbacks they need.
 */
public class AnimationListenerAdapter implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

}
