/*
 * Keeps download records for documents in the general database store and hands them out as domain
 * objects through the mapper. putAll and putPdf go through mapAndInsert, which ties each new
 * record to the selected tenant and either inserts it or requeues an existing one. State 0 marks a
 * queued record. getAll, getAddedDownloadBy and every progress update see only state-0 rows. Each
 * set-downloaded call moves its row to state 2, so the row leaves the queue until mapAndInsert
 * requeues it.
 */
package de.codecentric.centerdevice.base.android.data.cache.downloadscache

import de.codecentric.centerdevice.base.android.data.cache.database.GeneralStore
import de.codecentric.centerdevice.base.android.data.cache.database.general.DocumentDownloadDataEntity
import de.codecentric.centerdevice.base.android.data.cache.database.general.TenantData
import de.codecentric.centerdevice.base.android.data.cache.database.general.TenantDataEntity
import de.codecentric.centerdevice.base.android.data.cache.database.mapper.DownloadDataMapper
import de.codecentric.centerdevice.base.android.data.cache.prefCache.DataPrefProvider
import de.codecentric.centerdevice.base.android.domain.model.DocumentDomain
import de.codecentric.centerdevice.base.android.domain.model.DocumentDownloadDomain

import io.reactivex.Observable

import java.util.Date

class DownloadCacheImpl (private val generalStore: GeneralStore, private val mapper: DownloadDataMapper) : DownloadCache {

    /**
     * An empty list does nothing; each id goes through deleteById, so every stored version for it
     * is removed.
     */
    override fun deleteDownloads(deletedIds: List<String>) {
        if (!deletedIds.isNullOrEmpty()) {
            val localDocumentIds = deletedIds
            localDocumentIds
                    .forEach({ id ->
                        deleteById(id)
                    })
        }
    }

    /**
     * Emits one mapped record per queued (state 0) row for the id, of any version, and nothing if
     * none is queued.
     */
    override fun getAddedDownloadBy(documentId: String): Observable<DocumentDownloadDomain> {
        return generalStore.store.select(DocumentDownloadDataEntity::class)
                .where(DocumentDownloadDataEntity.DOCUMENT_ID.eq(documentId))
                .and(DocumentDownloadDataEntity.STATE.eq(0))
                .get().observable().map({ downloadEntity -> mapper.transform(downloadEntity) })
    }

    /**
     * Filters on id and version only, so records that are already downloaded are returned too.
     */
    override fun getBy(documentId: String, version: Int): Observable<DocumentDownloadDomain> {
        return generalStore.store.select(DocumentDownloadDataEntity::class)
                .where(DocumentDownloadDataEntity.DOCUMENT_ID.eq(documentId))
                .and(DocumentDownloadDataEntity.VERSION.eq(version))
                .get().observable().map({ downloadEntity -> mapper.transform(downloadEntity) })
    }


    /**
     * Collects the queued rows into one list and maps it with the mapper's list form; a query
     * error yields an empty list instead of an error.
     */
    override fun getAll(): Observable<List<DocumentDownloadDomain>> {
        return generalStore.store.select(DocumentDownloadDataEntity::class)
                .where(DocumentDownloadDataEntity.STATE.eq(0))
                .get()
                .observable()
                .toList()
                .onErrorReturn { emptyList() }
                .flatMapObservable({ result ->
                    Observable.just(mapper.transform(result))
                })
    }

    override fun putPdf(documentDomain: DocumentDomain) {
        // The blocking transaction runs the lookups and the insert in mapAndInsert as one unit;
        // true stores the record as already downloaded.
        generalStore.store.toBlocking().withTransaction {
            mapAndInsert(documentDomain, true)
        }
    }

    override fun putAll(documentsDomain: List<DocumentDomain>) {
        // An empty list opens no transaction; otherwise all documents are written in the same
        // transaction.
        if (documentsDomain.isNotEmpty()) {
            generalStore.store.toBlocking().withTransaction {
                documentsDomain
                        .forEach({ document ->
                            mapAndInsert(document, false)
                        })
            }
        }
    }

    override fun deleteById(documentId: String) {
        // value() runs the delete right away and removes the rows of every version for the id.
        generalStore.store.delete(DocumentDownloadDataEntity::class)
                .where(DocumentDownloadDataEntity.DOCUMENT_ID.eq(documentId))
                .get()
                .value()
    }

    private fun mapAndInsert(domain: DocumentDomain, shouldMarkAsDownloaded: Boolean) {
        // If no tenant row matches the selected tenant, the document is skipped without notice.
        val tenant = generalStore.store
                .select(TenantDataEntity::class)
                .where(TenantDataEntity.TENANT_ID.eq(DataPrefProvider.getSelectedTenant()))
                .get()
                .firstOrNull() ?: return
        val localDocument = generalStore.store.select(DocumentDownloadDataEntity::class)
                .where(DocumentDownloadDataEntity.DOCUMENT_ID.eq(domain.documentId))
                .and(DocumentDownloadDataEntity.VERSION.eq(domain.version))
                .get()
                .firstOrNull()
        // When no row has this id and version, a fresh record is inserted.
        if(localDocument==null || localDocument.version < domain.version) {
            insertNewDownload(domain, tenant, shouldMarkAsDownloaded)
        } else {
            // A row that has its PDF but not its original is set back to state 0, so it is queued
            // again and later set-downloaded calls can find it; other rows are left unchanged.
            if(localDocument.pdfDownloaded && !localDocument.originalDownloaded) {
                localDocument.state=0
                generalStore.store.toBlocking().update(localDocument)
            }
        }
    }

    /**
     * A PDF insert (flag true) starts at state 1 with pdfDownloaded set, which keeps it out of
     * every state-0 query; otherwise the record starts queued at state 0 with progress 0.
     */
    private fun insertNewDownload(domain: DocumentDomain, tenant: TenantData, shouldMarkAsDownloaded: Boolean) {
        generalStore.store.toBlocking().insert(DocumentDownloadDataEntity().apply {
            this.documentId = domain.documentId
            this.fileName = domain.filename
            this.version = domain.version
            this.mimeType = domain.mimeType
            this.scheduleDate = Date()
            this.tenant = tenant
            this.pdfDownloaded = shouldMarkAsDownloaded
            this.progress = 0
            this.state = if (shouldMarkAsDownloaded) 1 else 0
        })
    }

    private fun mapAndUpdate(documentId: String,
                             progress: Int,
                             state: Int,
                             pdfDownloaded: Boolean,
                             originalDownloaded: Boolean,
                             completedDate: Date?) {
        // Only the first queued row for the id is changed, whatever its version; if none is
        // queued, the call does nothing.
        val download = generalStore.store.select(DocumentDownloadDataEntity::class)
                .where(DocumentDownloadDataEntity.DOCUMENT_ID.eq(documentId))
                .and(DocumentDownloadDataEntity.STATE.eq(0))
                .get()
                .firstOrNull() ?: return
        download.progress = progress
        download.state = state
        download.pdfDownloaded = pdfDownloaded
        download.originalDownloaded = originalDownloaded
        // A PDF-only update keeps any earlier completion date.
        if (originalDownloaded) {
            download.completedDate = completedDate
        }
        generalStore.store.toBlocking().update(download)
    }


    override fun setPdfDownloaded(documentId: String, version: Int) {
        mapAndUpdate(
                documentId = documentId,
                progress = 100,
                state = 2,
                pdfDownloaded = true,
                originalDownloaded = false,
                completedDate = null
        )
    }

    /**
     * This also sets pdfDownloaded back to false. For example, after setPdfDownloaded the row is
     * at state 2, so this call finds it only once mapAndInsert has requeued it to state 0.
     */
    override fun setOriginalDownloaded(documentId: String, version: Int) {
        mapAndUpdate(
                documentId = documentId,
                progress = 100,
                state = 2,
                pdfDownloaded = false,
                originalDownloaded = true,
                completedDate = Date()
        )
    }

    /**
     * Marks both files as done in one step and stamps the completion date.
     */
    override fun setOriginalIsPdf(documentId: String, version: Int) {
        mapAndUpdate(
                documentId = documentId,
                progress = 100,
                state = 2,
                pdfDownloaded = true,
                originalDownloaded = true,
                completedDate = Date()
        )
    }

    companion object

}
