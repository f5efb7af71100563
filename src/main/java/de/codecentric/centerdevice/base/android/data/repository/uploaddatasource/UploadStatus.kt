/*
 * The common base for the upload statuses. Each subclass persists itself through writeTo and
 * converts itself through toUploadProgressDomain; ServiceUploadDataStore calls writeTo and then
 * maps each status to its domain form.
 */
package de.codecentric.centerdevice.base.android.data.repository.uploaddatasource

import de.codecentric.centerdevice.base.android.data.cache.uploadcache.UploadCache
import de.codecentric.centerdevice.base.android.domain.model.StatProgressDomain

import java.util.Date

abstract class UploadStatus(val localDocumentId: String,
                            val bytesRead: Long,
                            val size: Long,
                            val scheduleDate: Date) {
    abstract fun writeTo(cache: UploadCache)
    abstract fun toUploadProgressDomain(): StatProgressDomain
}
