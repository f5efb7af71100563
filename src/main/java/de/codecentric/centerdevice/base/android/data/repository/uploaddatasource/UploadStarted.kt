/*
 * The first upload status in the sequence. It sets the cache row to in progress at zero bytes and
 * reports a started progress object that is not done.
 */
package de.codecentric.centerdevice.base.android.data.repository.uploaddatasource

import de.codecentric.centerdevice.base.android.data.cache.uploadcache.UploadCache
import de.codecentric.centerdevice.base.android.domain.model.StatProgressDomain
import de.codecentric.centerdevice.base.android.domain.model.StatProgressDomainStarted

import java.util.Date

class UploadStarted(localDocumentId: String,
                    bytesRead: Long, size: Long,
                    scheduleDate: Date) : UploadStatus(localDocumentId, bytesRead, size, scheduleDate) {

    fun isDone(): Boolean = isDone
    /**
     * Nothing shown ever changes this flag, so isDone() returns false.
     */
    private var isDone: Boolean = false

    override fun toUploadProgressDomain(): StatProgressDomain {
        return StatProgressDomainStarted(localDocumentId, bytesRead, size, isDone())
    }

    override fun writeTo(cache: UploadCache) {
        // Writes 0 bytes whatever bytesRead was passed in, so the row always starts its progress
        // at zero.
        cache.markUploadAsInProgress(localDocumentId, 0L, scheduleDate)
    }
}
