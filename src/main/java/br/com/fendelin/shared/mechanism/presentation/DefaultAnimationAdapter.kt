/*
 * RecyclerView adapter wrapper that supplies the per-item animators for the wrapped adapter's
 * views. Each animator runs a view property from a fixed start value up to 1.
 */
package br.com.fendelin.shared.mechanism.presentation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.support.v7.widget.RecyclerView
import android.view.View

import jp.wasabeef.recyclerview.adapters.AnimationAdapter

class DefaultAnimationAdapter(adapter: RecyclerView.Adapter<*>) : AnimationAdapter(adapter) {

    private val scaleXStart  = .8f
    private val scaleYStart  = .8f
    private val translateXStart = .8f
    private val translateYStart = .8f
    private var alphaStart   = 0f

    /**
     * Builds five ObjectAnimators for the given item view. For example, scale starts at 0.8 and
     * alpha at 0, so each item grows and fades in to full size and opacity.
     */
    override fun getAnimators(view: View): Array<Animator> {
        val scaleX    = ObjectAnimator.ofFloat(view, "scaleX", scaleXStart, 1f)
        val scaleY    = ObjectAnimator.ofFloat(view, "scaleY", scaleYStart, 1f)
        val translateX  = ObjectAnimator.ofFloat(view, "translateX", translateXStart, 1f)
        val translateY  = ObjectAnimator.ofFloat(view, "translateY", translateYStart, 1f)
        val alpha    = ObjectAnimator.ofFloat(view, "alpha", alphaStart, 1f)

        return arrayOf(scaleX, scaleY, translateX, translateY, alpha)
    }
}
