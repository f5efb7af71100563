/*
 * The final upload status, holding the server's response. It writes the server id and version into
 * the cache row and reports a finished progress object.
 */
package de.codecentric.centerdevice.base.android.data.repository.uploaddatasource

import de.codecentric.centerdevice.base.android.data.cache.uploadcache.UploadCache
import de.codecentric.centerdevice.base.android.data.net.restresponses.upload.NewUploadResponse
import de.codecentric.centerdevice.base.android.domain.model.StatProgressDomain
import de.codecentric.centerdevice.base.android.domain.model.StatProgressDomainDone

import java.util.Date

class UploadDone(localDocumentId: String,
                 bytesRead: Long,
                 size: Long,
                 scheduleDate: Date,
                 private val uploadResponse: NewUploadResponse) : UploadStatus(localDocumentId, bytesRead, size, scheduleDate) {
    /**
     * Always true, because this status only exists once the upload has finished.
     */
    private val isDone: Boolean = true

    override fun toUploadProgressDomain(): StatProgressDomain {
        return StatProgressDomainDone(localDocumentId, bytesRead, size, isDone)
    }

    override fun writeTo(cache: UploadCache) {
        // A null version falls back to "1". A non-numeric string makes toInt throw
        // NumberFormatException; for example "3" becomes 3 and null becomes 1.
        cache.markUploadAsDone(localDocumentId, uploadResponse.id.toString(), (uploadResponse.version ?: "1").toInt(), scheduleDate)
    }
}
