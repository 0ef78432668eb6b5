/*
 * Gives activity subclasses a transformer built around a subject that reports resume and pause, so
 * their streams can be tied to those lifecycle events through Transformers.
 */
package br.com.fendelin.shared.presentation.rx

import android.support.v7.app.AppCompatActivity

import br.com.fendelin.shared.rx.Transformers

import io.reactivex.ObservableTransformer
import io.reactivex.subjects.PublishSubject

open class RxActivity : AppCompatActivity() {

    // Emits true when resumed and false when paused
    private val lifecycleSubject = PublishSubject.create<Boolean>()

    override fun onResume() {
        super.onResume()
        // The true is sent only after the base class has finished resuming.
        lifecycleSubject.onNext(true)
    }

    override fun onPause() {
        super.onPause()
        lifecycleSubject.onNext(false)
    }

    fun <T> bindToLifecycle(): ObservableTransformer<T, T> {
        return Transformers.bindToLifeCycle<T>(lifecycleSubject)
    }

}
