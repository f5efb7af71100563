/*
 * Contract for the local record of document uploads: requests are stored with putAll, moved
 * between pending, in-progress and done by the mark methods, and pruned by status or document id.
 */
package de.codecentric.centerdevice.base.android.data.cache.uploadcache

import de.codecentric.centerdevice.base.android.data.cache.database.general.DocumentUploadDataEntity
import de.codecentric.centerdevice.base.android.domain.model.DocumentUploadDomain

import io.reactivex.Single

import java.util.Date

interface UploadCache {
    fun getAll(): Single<List<DocumentUploadDataEntity>>
    fun putAll(uploads: List<DocumentUploadDomain>)
    fun deleteBy(documentId: String)
    fun deleteAllUploaded(): Int
    fun deleteAllPendingAndInProgress()
    fun markUploadAsDone(localDocumentId: String, remoteDocumentId: String, version: Int, scheduleDate: Date)
    fun markUploadAsInProgress(localDocumentId: String, progress: Long, scheduleDate: Date)
    fun markUploadAsPending(localDocumentId: String, scheduleDate: Date)
}
