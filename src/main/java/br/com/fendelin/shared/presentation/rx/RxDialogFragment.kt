/*
 * Gives dialog fragment subclasses a transformer built around a subject that reports resume and
 * pause, so their streams can be tied to those lifecycle events.
 */
package br.com.fendelin.shared.presentation.rx

import android.support.v4.app.DialogFragment

import br.com.fendelin.shared.rx.Transformers

import io.reactivex.ObservableTransformer
import io.reactivex.subjects.PublishSubject

open class RxDialogFragment: DialogFragment() {

    // Emits true when resumed and false when paused
    private val lifecycleSubject = PublishSubject.create<Boolean>()

    override fun onResume() {
        super.onResume()
        lifecycleSubject.onNext(true)
    }

    override fun onPause() {
        super.onPause()
        lifecycleSubject.onNext(false)
    }

    /**
     * Protected here, so only subclasses can bind; every transformer returned is given this
     * dialog's one shared subject.
     */
    protected fun <T> bindToLifecycle(): ObservableTransformer<T, T> {
        return Transformers.bindToLifeCycle<T>(lifecycleSubject)
    }

}
