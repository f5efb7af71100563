/*
 * The upload status emitted while bytes are being sent. It records the byte count so far in the
 * cache and reports a running progress object that is not done.
 */
package de.codecentric.centerdevice.base.android.data.repository.uploaddatasource

import de.codecentric.centerdevice.base.android.data.cache.uploadcache.UploadCache
import de.codecentric.centerdevice.base.android.domain.model.StatProgressDomain
import de.codecentric.centerdevice.base.android.domain.model.StatProgressDomainRunning

import java.util.Date

class UploadInProgress(localDocumentId: String,
                       bytesRead: Long, size: Long,
                       scheduleDate: Date) : UploadStatus(localDocumentId, bytesRead, size, scheduleDate) {

    fun isDone(): Boolean = isDone
    /**
     * Nothing shown ever changes this flag, so isDone() returns false.
     */
    private var isDone: Boolean = false

    override fun toUploadProgressDomain(): StatProgressDomain {
        return StatProgressDomainRunning(localDocumentId, bytesRead, size, isDone())
    }

    override fun writeTo(cache: UploadCache) {
        // Stores bytesRead as the progress for the row. The row keeps its schedule date.
        cache.markUploadAsInProgress(localDocumentId, bytesRead, scheduleDate)
    }
}
