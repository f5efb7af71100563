/*
 * Keeps upload rows in the general store, each tied to the selected tenant. putAll inserts rows as
 * pending with zero progress. The mark methods find a row by local document id and schedule date
 * and rewrite its status and progress. Finished rows are cleared by deleteAllUploaded, unfinished
 * ones by deleteAllPendingAndInProgress.
 */
package de.codecentric.centerdevice.base.android.data.cache.uploadcache

import de.codecentric.centerdevice.base.android.data.cache.database.GeneralStore
import de.codecentric.centerdevice.base.android.data.cache.database.general.DocumentUploadData
import de.codecentric.centerdevice.base.android.data.cache.database.general.DocumentUploadDataEntity
import de.codecentric.centerdevice.base.android.data.cache.database.general.TenantDataEntity
import de.codecentric.centerdevice.base.android.data.cache.prefCache.DataPrefProvider
import de.codecentric.centerdevice.base.android.domain.model.DocumentUploadDomain

import io.reactivex.Single

import java.util.Date

import timber.log.Timber

class UploadCacheImpl(private val database: GeneralStore) : UploadCache {

    companion object {
        // Values stored in the upload status column
        private const val STATUS_PENDING = 1
        private const val STATUS_UPLOADED = 2
        private const val STATUS_IN_PROGRESS = 3
    }

    override fun getAll(): Single<List<DocumentUploadDataEntity>> {
        // Any query error ends the Single with an empty list, so callers cannot tell a failure
        // from having no uploads.
        return database.getStore().select(DocumentUploadDataEntity::class).get().observable().toList().onErrorReturn { listOf() }
    }

    override fun putAll(uploadsDomain: List<DocumentUploadDomain>) {
        // An empty list returns before a transaction is opened.
        if (uploadsDomain.isEmpty()) { return }

        Timber.d("Database status: ${database.hashCode()}")

        // All inserts run in one blocking transaction; an upload that put skips does not stop the
        // rest.
        database.getStore().toBlocking().withTransaction {
            uploadsDomain.forEach {
                put(it)
            }
        }
    }

    /**
     * If no tenant matches the selected tenant preference, the upload is dropped without error or
     * log; the lookup runs once per upload.
     */
    fun put(uploadDomain: DocumentUploadDomain) {
        val tenant = database.getStore().select(TenantDataEntity::class)
                .where(TenantDataEntity.TENANT_ID.eq(DataPrefProvider.getSelectedTenant()))
                .get().firstOrNull() ?: return

        database.getStore().toBlocking().insert(toUploadDataEntity(uploadDomain, tenant))
    }

    override fun deleteBy(documentId: String) {
        database.getStore().delete(DocumentUploadDataEntity::class).where(DocumentUploadDataEntity.DOCUMENT_ID.eq(documentId)).get().value()
    }

    override fun deleteAllUploaded(): Int {
         return database.getStore().delete(DocumentUploadDataEntity::class).where(DocumentUploadDataEntity.UPLOAD_STATUS.eq(STATUS_UPLOADED)).get().value()
    }

    override fun deleteAllPendingAndInProgress() {
         // Removes every row whose status is in progress or pending, keeping only uploaded rows.
         database.getStore().delete(DocumentUploadDataEntity::class).where(DocumentUploadDataEntity.UPLOAD_STATUS.eq(STATUS_IN_PROGRESS)).or(DocumentUploadDataEntity.UPLOAD_STATUS.eq(STATUS_PENDING)).get().value()
    }

    override fun markUploadAsDone(localDocumentId: String, remoteDocumentId: String, version: Int, scheduleDate: Date) {
        // With no matching row nothing changes. The local id is then replaced by the remote id, so
        // a later lookup by the local id and this date no longer finds the row.
        val upload = getOrNull(localDocumentId, scheduleDate) ?: return
        upload.documentId = remoteDocumentId
        upload.version = version
        upload.progress = 100
        upload.uploadStatus = STATUS_UPLOADED
        database.getStore().toBlocking().update(upload)
    }

    override fun markUploadAsInProgress(localDocumentId: String, progress: Long, scheduleDate: Date) {
        val upload = getOrNull(localDocumentId, scheduleDate) ?: return
        upload.progress = progress.toInt()
        upload.uploadStatus = STATUS_IN_PROGRESS
        database.getStore().toBlocking().update(upload)
    }

    override fun markUploadAsPending(localDocumentId: String, scheduleDate: Date) {
        // Unlike getOrNull this also requires the in-progress status, so pending or uploaded rows
        // are left unchanged.
        val upload = database.getStore().select(DocumentUploadDataEntity::class)
                .where(DocumentUploadDataEntity.DOCUMENT_ID.eq(localDocumentId))
                .and(DocumentUploadDataEntity.UPLOAD_STATUS.eq(STATUS_IN_PROGRESS))
                .and(DocumentUploadDataEntity.SCHEDULE_DATE.eq(scheduleDate))
                .get().firstOrNull() ?: return
        upload.progress = 0
        upload.uploadStatus = STATUS_PENDING
        database.getStore().toBlocking().update(upload)
    }

    /**
     * Matches on id and schedule date only, ignoring status; the first match is used.
     */
    private fun getOrNull(documentId: String, scheduleDate: Date): DocumentUploadDataEntity? {
        return database.getStore().select(DocumentUploadDataEntity::class)
                .where(DocumentUploadDataEntity.DOCUMENT_ID.eq(documentId))
                .and(DocumentUploadDataEntity.SCHEDULE_DATE.eq(scheduleDate))
                .get().firstOrNull()
    }

    /**
     * Every new upload starts pending with progress 0; the domain metadata is stored in shareData.
     */
    private fun toUploadDataEntity(domain: DocumentUploadDomain, tenant: TenantDataEntity): DocumentUploadData {
        val upload = DocumentUploadDataEntity()

        with (upload) {
            documentId = domain.documentId
            fileName = domain.fileName
            filePath = domain.filePath
            version = domain.version
            size = domain.size
            scheduleDate = domain.scheduleDate
            shareData = domain.metadata
            this.tenant = tenant
            progress = 0
            uploadStatus = STATUS_PENDING
        }

        return upload
    }
}
