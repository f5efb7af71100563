/*
 * Turns the stream of WorkInfo updates from a LiveData into a single terminal callback. Each
 * change passed to onChangedAndNotDisposed is checked for a finished state and sent to
 * onSucceeded, onCanceled or onFailed. The observer then detaches itself through removeObserver.
 */
package com.renmeto.rxworkmanagerobservers.observers.base

import androidx.lifecycle.LiveData
import androidx.work.WorkInfo

/**
 * [LiveDataObserver] of a [WorkInfo] that dispatches the finished states of a work.
 * After a finished state the observer is removed from the [LiveData].
 *
 * @param liveData [LiveData] with [WorkInfo] to listen to
 */
abstract class WorkInfoLiveDataObserver(
        liveData: LiveData<WorkInfo>
) : LiveDataObserver<WorkInfo>(liveData) {

    override fun onChangedAndNotDisposed(value: WorkInfo) {
        // Only SUCCEEDED, CANCELLED and FAILED reach a callback. Any other state returns early and
        // skips removeObserver, so the observer stays attached and later updates still arrive.
        when (value.state) {
            WorkInfo.State.SUCCEEDED -> onSucceeded(value)
            WorkInfo.State.CANCELLED -> onCanceled(value)
            WorkInfo.State.FAILED -> onFailed(value)
            else -> return
        }
        // Runs only after one of the three callbacks has run, so each instance dispatches at most
        // one finished state.
        removeObserver()
    }

    /**
     * Called when the work succeeded.
     */
    abstract fun onSucceeded(workInfo: WorkInfo)

    /**
     * Called when the work was cancelled.
     */
    abstract fun onCanceled(workInfo: WorkInfo)

    /**
     * Called when the work failed.
     */
    abstract fun onFailed(workInfo: WorkInfo)
}
