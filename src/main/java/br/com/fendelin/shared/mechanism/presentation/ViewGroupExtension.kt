/*
 * Inflates a layout using this ViewGroup as parent.
 */
package br.com.fendelin.shared.mechanism.presentation

import android.support.annotation.LayoutRes
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Passing this as root lets the layout's params resolve against the parent, while it is attached
 * only when attachToRoot is true.
 */
fun ViewGroup.inflate(@LayoutRes layoutRes: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)
