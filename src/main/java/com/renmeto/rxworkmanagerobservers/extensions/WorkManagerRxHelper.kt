@file:JvmName("WorkManagerRxHelper")

package com.renmeto.rxworkmanagerobservers.extensions

import androidx.work.Data
import androidx.work.WorkManager
import io.reactivex.Single
import java.util.UUID

/**
 * Convert work to [Single] of [Data] in the way that it emits work output
 * data when subscribed and work is succeeded. If work was cancelled it will
 * emit [WorkCancelledException] and if it failed [WorkFailedException].
 *
 * It does the same as [toWorkDataSingle], but additionally it gets needed
 * [LiveData] from [WorkManager] by work id.
 *
 * **Must be subscribed on the main thread!**
 *
 * @receiver a work manager to get work informations
 * @param requestId an identifier of a work
 * @return [Single] with work output data that subscribes and listens changes of [LiveData]
 */
fun WorkManager.getWorkDataByIdSingle(requestId: UUID): Single<Data> =
        this
        .getWorkInfoByIdLiveData(requestId)
        .toWorkDataSingle()
