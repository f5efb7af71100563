package com.renmeto.rxworkmanagerobservers

import androidx.lifecycle.LiveData
import androidx.work.Data
import androidx.work.WorkInfo
import com.renmeto.rxworkmanagerobservers.base.MainThreadSingle
import com.renmeto.rxworkmanagerobservers.observers.WorkDataObserver
import io.reactivex.SingleObserver

/**
 * [MainThreadSingle] that emits output data of a work. Either this or
 * subsequent operators must handle [LiveDataSubscribedOnWrongThreadException]
 * that notifies about wrong thread of subscription.
 *
 * @param liveData [LiveData] with [WorkInfo] to observe changes of
 */
class WorkDataSingle(
        private val liveData: LiveData<WorkInfo>
) : MainThreadSingle<Data>() {

    override fun onSubscribeOnMainThread(observer: SingleObserver<in Data>) {
        subscribeAndStartObserving(observer)
    }

    private fun subscribeAndStartObserving(observer: SingleObserver<in Data>) {
        val workDataObserver = WorkDataObserver(observer, liveData)
        // The disposable is handed over first because observeForever can deliver the current value
        // at once, and the observer must already hold it.
        observer.onSubscribe(workDataObserver)
        // Not tied to any lifecycle: the observer stays registered until it is disposed, which
        // removes it from the LiveData.
        liveData.observeForever(workDataObserver)
    }
}
