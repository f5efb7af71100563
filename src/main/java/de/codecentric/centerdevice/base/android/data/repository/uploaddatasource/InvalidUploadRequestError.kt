/*
 * Final upload status for a request the server rejected as invalid. It carries zero bytes read and
 * zero size, reports itself as paused, and deletes the document's upload cache entry instead of
 * storing progress.
 */
package de.codecentric.centerdevice.base.android.data.repository.uploaddatasource

import de.codecentric.centerdevice.base.android.data.cache.uploadcache.UploadCache
import de.codecentric.centerdevice.base.android.domain.model.StatProgressDomain
import de.codecentric.centerdevice.base.android.domain.model.StatProgressDomainPaused

import java.util.Date

class InvalidUploadRequestError( documentId: String, scheduleDate: Date): UploadStatus(
    documentId, 0, 0, scheduleDate) {

    private var isDone = false

    /**
     * The paused progress uses the zero byte counts that were passed to the superclass.
     */
    override fun toUploadProgressDomain(): StatProgressDomain = StatProgressDomainPaused(
        localDocumentId,
        bytesRead,
        size,
        isDone()
    )

    fun isDone() = isDone

    /**
     * Removes the cached entry for this document rather than saving its state.
     */
    override fun writeTo(cache: UploadCache) {
        cache.deleteBy(localDocumentId)
    }
}
