/*
 * Base type for a screen that names the activity class representing it.
 */
package br.com.fendelin.shared.deeplink

import android.support.v7.app.AppCompatActivity

abstract class Screen {
    abstract val screenClass: Class<out AppCompatActivity>
}
