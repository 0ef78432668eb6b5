/*
 * Shorthand extensions for setting a View's visibility and enabled state.
 */
package br.com.fendelin.shared.mechanism.presentation

import android.view.View

fun View.show() {
    visibility = View.VISIBLE
}

/**
 * GONE, unlike INVISIBLE below, also removes the view's space from layout.
 */
fun View.hide() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.enable() {
    isEnabled = true
}

fun View.disable() {
    isEnabled = false
}
