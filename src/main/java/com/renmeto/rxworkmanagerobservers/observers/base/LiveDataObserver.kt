package com.renmeto.rxworkmanagerobservers.observers.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import io.reactivex.android.MainThreadDisposable

/**
 * Disposable observer implementation that listens to a [LiveData].
 *
 * @param liveData [LiveData] to listen to
 *
 * @see [MainThreadDisposable]
 * @see [Observer]
 */
abstract class LiveDataObserver<T>(
        private val liveData: LiveData<T>
) : MainThreadDisposable(), Observer<T> {

    override fun onChanged(t: T) {
        // A value can arrive after disposal but before the observer is removed; it is dropped.
        if (!isDisposed) {
            onChangedAndNotDisposed(t)
        }
    }

    /**
     * Called when [LiveData] changes its value and this value is emitted
     * to the observer.
     *
     * @param value a value changed in the [LiveData]
     */
    abstract fun onChangedAndNotDisposed(value: T)

    /**
     * MainThreadDisposable runs this on the main thread, which LiveData.removeObserver requires.
     */
    public override fun onDispose() {
        removeObserver()
    }

    protected fun removeObserver() {
        liveData.removeObserver(this)
    }
}
