@file:JvmName("LiveDataRxConverter")

package com.renmeto.rxworkmanagerobservers.extensions

import androidx.lifecycle.LiveData
import androidx.work.Data
import androidx.work.WorkInfo
import com.renmeto.rxworkmanagerobservers.WorkDataSingle
import io.reactivex.Single

/**
 * Convert [LiveData] with [WorkInfo] to [Single] of [Data] that emits work output data
 * when subscribed and work is succeeded. If work was cancelled it will emit
 * [WorkCancelledException] and if it failed [WorkFailedException].
 *
 * In order to listen to [LiveData] changes, subscription must happen on the main thread.
 * Subscribing on another thread is notified by emitting a
 * [LiveDataSubscribedOnWrongThreadException].
 *
 * **Must be subscribed on the main thread!**
 *
 * @receiver LiveData to convert to Single
 * @return [Single] with work output data that subscribes and listens changes of the input [LiveData]
 * @see [LiveDataSubscribedOnWrongThreadException]
 */
fun LiveData<WorkInfo>.toWorkDataSingle(): Single<Data> = WorkDataSingle(this)
