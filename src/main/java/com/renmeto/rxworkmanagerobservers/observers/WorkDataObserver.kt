package com.renmeto.rxworkmanagerobservers.observers

import androidx.lifecycle.LiveData
import androidx.work.Data
import androidx.work.WorkInfo
import com.renmeto.rxworkmanagerobservers.exceptions.WorkCancelledException
import com.renmeto.rxworkmanagerobservers.exceptions.WorkFailedException
import com.renmeto.rxworkmanagerobservers.observers.base.WorkInfoLiveDataObserver
import io.reactivex.SingleObserver

/**
 * Disposable [LiveDataObserver] that listens to a [WorkInfo] of a request.
 *
 * If work was succeeded it issues work's output ([Data]) on the stream, notifies
 * about an exception when work was cancelled ([WorkCancelledException]), and
 * about failed work on the stream ([WorkFailedException]).
 */
class WorkDataObserver(
        private val observer: SingleObserver<in Data>,
        liveData: LiveData<WorkInfo>
) : WorkInfoLiveDataObserver(liveData) {

    override fun onSucceeded(workInfo: WorkInfo) {
        // Only the success state emits a value; the output data may be empty if the work set none.
        observer.onSuccess(workInfo.outputData)
    }

    override fun onCanceled(workInfo: WorkInfo) {
        // Cancellation and failure both end the Single with an error holding the work id, so
        // subscribers can tell which request ended.
        observer.onError(WorkCancelledException(workInfo.id))
    }

    override fun onFailed(workInfo: WorkInfo) {
        observer.onError(WorkFailedException(workInfo.id))
    }
}
