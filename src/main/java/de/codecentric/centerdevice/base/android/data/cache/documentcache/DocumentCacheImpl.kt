/*
 * Caches the current tenant's documents in a requery store and reads them back as RxJava streams.
 * Writes go through put and putAll. These load or create the document row via documentCacheHelper
 * and copy the response fields with the mapper. The tag, group, user, folder, collection,
 * public-link and version helpers then rebuild related rows before a single save. Reads query
 * tenantStore.store directly, and most list queries gather every row into one list, turning query
 * errors into an empty list.
 */
package de.codecentric.centerdevice.base.android.data.cache.documentcache

import de.codecentric.centerdevice.base.android.data.cache.collectioncache.CollectionCacheHelper
import de.codecentric.centerdevice.base.android.data.cache.database.TenantStore
import de.codecentric.centerdevice.base.android.data.cache.database.mapper.DocumentDataMapper
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.CollectionDataEntity
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.DocumentDataEntity
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.DocumentDataEntity_CollectionDataEntity
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.DocumentDataEntity_FolderDataEntity
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.FolderDataEntity
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.UserDataEntity
import de.codecentric.centerdevice.base.android.data.cache.documentversioncache.DocumentVersionCacheHelper
import de.codecentric.centerdevice.base.android.data.cache.foldercache.FolderCacheHelper
import de.codecentric.centerdevice.base.android.data.cache.groupcache.GroupCacheHelper
import de.codecentric.centerdevice.base.android.data.cache.publiclinkcache.PublicLinkCacheHelper
import de.codecentric.centerdevice.base.android.data.cache.tagcache.TagCacheHelper
import de.codecentric.centerdevice.base.android.data.cache.userscache.UserCacheHelper
import de.codecentric.centerdevice.base.android.data.exception.DocumentRelatedException
import de.codecentric.centerdevice.base.android.data.net.restrequests.searchrequest.DocumentRequestData
import de.codecentric.centerdevice.base.android.data.net.restresponses.documentResponse.DocumentResponse
import de.codecentric.centerdevice.base.android.domain.model.SortCriteria

import io.reactivex.Observable
import io.reactivex.Single
import io.requery.query.OrderingExpression
import java.util.Date

/**
 * Holds no state beyond its injected collaborators. Every direct query and write in this class
 * goes through the shared tenantStore.store.
 */
class DocumentCacheImpl(
    private val mapper: DocumentDataMapper,
    private val tenantStore: TenantStore,
    private val tagCacheHelper: TagCacheHelper,
    private val groupCacheHelper: GroupCacheHelper,
    private val userCacheHelper: UserCacheHelper,
    private val folderCacheHelper: FolderCacheHelper,
    private val collectionCacheHelper: CollectionCacheHelper,
    private val documentCacheHelper: DocumentCacheHelper,
    private val publicLinkCacheHelper: PublicLinkCacheHelper,
    private val documentVersionCacheHelper: DocumentVersionCacheHelper
) : DocumentCache {

    /**
     * A null entity is ignored without error.
     */
    override fun update(entity: DocumentDataEntity?) {
        entity?.let {
            tenantStore.store.update(it)
        }
    }

    /**
     * Walks the many-to-many link table: the document row ID matches the link's DOCUMENT_DATA_ID,
     * and the link's COLLECTION_DATA_ID matches the collection row ID. It then filters on the
     * collection's COLLECTION_ID. Matches are emitted once as a single list, and a query failure
     * yields an empty list instead of an error.
     */
    override fun getDocumentsFromCollection(collectionId: String):
            Observable<List<DocumentDataEntity>> {
        return tenantStore.store
            .select(DocumentDataEntity::class)
            .join(DocumentDataEntity_CollectionDataEntity::class)
            .on(DocumentDataEntity.ID.eq(DocumentDataEntity_CollectionDataEntity.DOCUMENT_DATA_ID))
            .join(CollectionDataEntity::class)
            .on(CollectionDataEntity.ID.eq(DocumentDataEntity_CollectionDataEntity.COLLECTION_DATA_ID))
            .where(CollectionDataEntity.COLLECTION_ID.eq(collectionId))
            .get()
            .observable()
            .toList()
            .onErrorReturn { emptyList() }
            .flatMapObservable { Observable.just(it) }
    }

    /**
     * Unlike the other readers, this iterates the result on the calling thread. It returns plain
     * document IDs of the rows whose original has been downloaded.
     */
    override fun getLocalDocumentsIds(): List<String> {
        return tenantStore.store.select(DocumentDataEntity::class)
            .where(DocumentDataEntity.DOWNLOADED_ORIGINAL.eq(true))
            .get()
            .map { it.documentId }
    }

    /**
     * Emits each matching entity separately rather than as one list, and completes empty when no
     * row has this documentId. Query errors are passed through, not replaced.
     */
    override fun getBy(documentId: String): Observable<DocumentDataEntity> {
        return tenantStore.store
            .select(DocumentDataEntity::class)
            .where(DocumentDataEntity.DOCUMENT_ID.eq(documentId))
            .get()
            .observable()
    }

    /**
     * fromCallable defers the work until subscription. blockingFirst fails with
     * NoSuchElementException when the document is missing, and a missing version throws
     * IllegalStateException; both reach the subscriber as onError. The version lookup uses the
     * entity's row id, not documentId.
     */
    override fun getBy(documentId: String, version: Int): Single<DocumentDataEntity> {
        return Single.fromCallable{
            val document = getBy(documentId).blockingFirst()
            val documentVersion = documentVersionCacheHelper.get(version, document.id)
                ?: throw IllegalStateException("Document version does not exist")
            document.toVersion(documentVersion)
        }
    }

    /**
     * Results are ordered by file name descending, not in the order of documentIds, and unknown
     * IDs are simply absent from the list.
     */
    override fun getBy(documentIds: List<String>): Observable<List<DocumentDataEntity>> {
        return tenantStore.store
            .select(DocumentDataEntity::class)
            .where(DocumentDataEntity.DOCUMENT_ID.`in`(documentIds))
            .orderBy(DocumentDataEntity.FILE_NAME.desc())
            .get()
            .observable()
            .toList()
            .onErrorReturn { emptyList() }
            .flatMapObservable { Observable.just(it) }
    }

    /**
     * Order matters here. The entity is fetched or created by response.id first, so every helper
     * attaches relations to the same instance. save runs last, so the mapped fields and all
     * relations are stored together.
     */
    override fun put(response: DocumentResponse) {
        val entity = documentCacheHelper.getOrCreate(response.id)
        mapper.transform(entity, response)

        entity.owner = userCacheHelper.getOrCreate(response.owner)
        entity.uploader = userCacheHelper.getOrCreate(response.uploader)
        // A null link sets publicLink to null, so a link removed on the server is dropped from the
        // cached document.
        entity.publicLink = response.link?.let { publicLinkCacheHelper.getOrCreate(it) }

        collectionCacheHelper.updateCollections(response, entity)
        folderCacheHelper.updateFolders(response, entity)
        tagCacheHelper.updateTags(response, entity)
        userCacheHelper.updateUsers(response, entity)
        groupCacheHelper.updateGroups(response, entity)
        documentVersionCacheHelper.updateVersions(response, entity, userCacheHelper)

        documentCacheHelper.save(entity)
    }

    /**
     * Refreshes only the document's version rows. Mapped fields, owner, uploader and other
     * relations of the cached entity are left as they were.
     */
    override fun putDocumentVersion(response: DocumentResponse, version: Int) {
        val entity = documentCacheHelper.getOrCreate(response.id)
        documentVersionCacheHelper.updateVersions(response, entity, userCacheHelper)
        documentCacheHelper.save(entity)
    }

    /**
     * An empty list returns without opening a transaction. Otherwise all puts share one blocking
     * transaction, so a batch of N responses is written as one unit rather than N separate
     * commits.
     */
    override fun putAll(responses: List<DocumentResponse>) {
        if (!responses.isEmpty()) {
            tenantStore.store.toBlocking().withTransaction { for (response in responses) put(response) }
        }
    }

    /**
     * Pages across all cached documents. With offset 20 and limit 10, the result holds the 21st to
     * 30th rows in the chosen order, delivered as one list.
     */
    override fun getDocuments(offset: Int, limit: Int, sortCriteria: SortCriteria):
            Observable<List<DocumentDataEntity>> {
        return tenantStore.store.select(DocumentDataEntity::class).orderBy(sortParamsFrom(sortCriteria)).limit(limit).offset(offset).get()
            .observable()
            .toList()
            .onErrorReturn { emptyList() }
            .flatMapObservable { Observable.just(it) }
    }

    override fun getUserDocuments(
        userId: String,
        offset: Int,
        limit: Int,
        sortCriteria: SortCriteria
    ): Observable<List<DocumentDataEntity>> {
        // An unknown user makes the stream fail with DocumentRelatedException. Query errors, by
        // contrast, become an empty list.
        val user = userCacheHelper.get(userId)
        return if (user != null) {
            tenantStore.store
                .select(DocumentDataEntity::class)
                .where(DocumentDataEntity.OWNER.eq(user))
                .orderBy(sortParamsFrom(sortCriteria))
                .limit(limit).offset(offset)
                .get()
                .observable()
                .toList()
                .onErrorReturn { emptyList() }
                .flatMapObservable { Observable.just(it) }
        } else {
            Observable.error(DocumentRelatedException("User cannot be null!"))
        }
    }

    /**
     * value() forces the delete to execute at once. A documentId with no cached row affects
     * nothing.
     */
    override fun deleteBy(documentId: String) {
        tenantStore.store.delete(DocumentDataEntity::class)
            .where(DocumentDataEntity.DOCUMENT_ID.eq(documentId))
            .get().value()
    }

    /**
     * Each ID gets its own delete statement outside any transaction, so a failure midway leaves
     * the earlier deletions in place.
     */
    override fun deleteDocumentsBy(documentIds: List<String>) {
        if (!documentIds.isEmpty()) {
            documentIds.forEach { deleteBy(it) }
        }
    }

    /**
     * The flags change only when the cached version equals version. For example, a cached version
     * 4 and a call with 3 leaves them untouched, but save runs in both cases. Marking the original
     * downloaded also stamps the local download date and clears newVersionAvailable.
     */
    override fun setOriginalDownloaded(documentId: String, version: Int) {
        val storedDocument = documentCacheHelper.getOrCreate(documentId)
        if (storedDocument.version == version) {
            storedDocument.downloadedOriginal = true
            storedDocument.downloadedLocallyDate = Date()
            storedDocument.newVersionAvailable = false
        }
        documentCacheHelper.save(storedDocument)
    }

    /**
     * Clears both download flags and the download date without any version check, so it applies to
     * whatever version is cached.
     */
    override fun setDocumentNotDownloaded(documentId: String) {
        val document = documentCacheHelper.getOrCreate(documentId)
        document.downloadedOriginal = false
        document.downloadedPdf = false
        document.newVersionAvailable = false
        document.downloadedLocallyDate = null
        documentCacheHelper.save(document)
    }

    /**
     * Only downloadedPdf changes here. The download date and newVersionAvailable stay as they are,
     * unlike in setOriginalDownloaded.
     */
    override fun setPdfDownloaded(documentId: String, version: Int) {
        val document = documentCacheHelper.getOrCreate(documentId)
        if (document.version == version) {
            document.downloadedPdf = true
        }
        documentCacheHelper.save(document)
    }

    /**
     * Sets both download flags in one call, with the same version guard, date stamp and
     * newVersionAvailable reset as setOriginalDownloaded.
     */
    override fun setOriginalIsPdf(documentId: String, version: Int) {
        val document = documentCacheHelper.getOrCreate(documentId)
        if (document.version == version) {
            document.downloadedPdf = true
            document.downloadedOriginal = true
            document.downloadedLocallyDate = Date()
            document.newVersionAvailable = false
        }
        documentCacheHelper.save(document)
    }

    /**
     * File-name sorts compare lower-cased names so letter case does not split the order. For
     * example, "apple" sorts before "Banana" ascending, whereas a raw comparison would place
     * "Banana" first. Any other criteria falls back to newest version date first.
     */
    private fun sortParamsFrom(criteria: SortCriteria): OrderingExpression<out Any?> {
        return when (criteria) {
            SortCriteria.VERSION_DATE_DESC -> DocumentDataEntity.VERSION_DATE.desc()
            SortCriteria.VERSION_DATE_ASC -> DocumentDataEntity.VERSION_DATE.asc()
            SortCriteria.FILENAME_ASC -> DocumentDataEntity.FILE_NAME.lower().asc()
            SortCriteria.FILENAME_DESC -> DocumentDataEntity.FILE_NAME.lower().desc()
            SortCriteria.DOWNLOAD_DATE_ASC -> DocumentDataEntity.DOWNLOADED_LOCALLY_DATE.asc()
            SortCriteria.DOWNLOAD_DATE_DESC -> DocumentDataEntity.DOWNLOADED_LOCALLY_DATE.desc()
            SortCriteria.DOCUMENT_DATE_DESC -> DocumentDataEntity.DOCUMENT_DATE.desc()
            SortCriteria.DOCUMENT_DATE_ASC -> DocumentDataEntity.DOCUMENT_DATE.asc()
            else -> DocumentDataEntity.VERSION_DATE.desc()
        }
    }

    /**
     * Lists documents whose original is downloaded, most recently downloaded first, as a single
     * list.
     */
    override fun getOfflineAvailableDocuments(sortCriteria: SortCriteria):
            Observable<List<DocumentDataEntity>> {
        return tenantStore.store.select(DocumentDataEntity::class)
            .where(DocumentDataEntity.DOWNLOADED_ORIGINAL.eq(true))
            .orderBy(DocumentDataEntity.DOWNLOADED_LOCALLY_DATE.desc())
            .get().observable()
            .toList()
            .onErrorReturn { emptyList() }
            .flatMapObservable { Observable.just(it) }
    }

    /**
     * An empty idList short-circuits to an empty list without querying. Results are ordered by the
     * cached SCORE, highest first, not by idList order.
     */
    override fun getSearched(documentRequest: DocumentRequestData, idList: List<String>):
            Observable<List<DocumentDataEntity>> {
        return if (idList.isNotEmpty()) {
            tenantStore.store.select(DocumentDataEntity::class)
                .where(DocumentDataEntity.DOCUMENT_ID.`in`(idList))
                .orderBy(DocumentDataEntity.SCORE.desc())
                .get().observable()
                .toList()
                .onErrorReturn { emptyList() }
                .flatMapObservable { Observable.just(it) }
        } else {
            Observable.just(emptyList())
        }
    }

    override fun getSearchedOffline(documentRequest: DocumentRequestData):
            Observable<List<DocumentDataEntity>> {
        // The search text is trimmed and wrapped in %, so LIKE matches file names containing it
        // anywhere. For example, " report " becomes "%report%". params.query, rows and offset must
        // be non-null, or !! throws.
        val query = "%${documentRequest.params.query!!.text?.trim()}%"
        // Only the first ID of each filter is used. A filter list that is present but empty makes
        // first() throw NoSuchElementException.
        val collectionId = documentRequest.params.filter?.collections?.first()
        val folderId = documentRequest.params.filter?.folders?.ids?.first()
        val userId = documentRequest.params.filter?.owners?.first()

        // The filters are exclusive and checked in order: a collection wins over a folder, and a
        // folder over an owner. With none set, the search covers all cached documents.
        return when {
            // Joins through the collection link table as in getDocumentsFromCollection, then adds
            // the file-name match and paging by rows and offset.
            collectionId != null -> tenantStore.store.select(DocumentDataEntity::class)
                .join(DocumentDataEntity_CollectionDataEntity::class)
                .on(DocumentDataEntity_CollectionDataEntity.DOCUMENT_DATA_ID.eq(DocumentDataEntity.ID))
                .join(CollectionDataEntity::class)
                .on(CollectionDataEntity.ID.eq(DocumentDataEntity_CollectionDataEntity.COLLECTION_DATA_ID))
                .where(CollectionDataEntity.COLLECTION_ID.eq(collectionId))
                .and(DocumentDataEntity.FILE_NAME.like(query))
                .limit(documentRequest.params.rows!!)
                .offset(documentRequest.params.offset!!.toInt())
                .get().observable()
                .toList()
                .onErrorReturn { emptyList() }
                .flatMapObservable { Observable.just(it) }
            // Same matching and paging as the collection branch, but through the folder link table
            // and FolderDataEntity.FOLDER_ID.
            folderId != null -> tenantStore.store.select(DocumentDataEntity::class)
                .join(DocumentDataEntity_FolderDataEntity::class)
                .on(DocumentDataEntity_FolderDataEntity.DOCUMENT_DATA_ID.eq(DocumentDataEntity.ID))
                .join(FolderDataEntity::class)
                .on(FolderDataEntity.ID.eq(DocumentDataEntity_FolderDataEntity.FOLDER_DATA_ID))
                .where(FolderDataEntity.FOLDER_ID.eq(folderId))
                .and(DocumentDataEntity.FILE_NAME.like(query))
                .limit(documentRequest.params.rows!!)
                .offset(documentRequest.params.offset!!.toInt())
                .get().observable()
                .toList()
                .onErrorReturn { emptyList() }
                .flatMapObservable { Observable.just(it) }
            // An owner ID with no cached user returns an empty list at once, without running the
            // document query.
            userId != null -> {
                val user =
                    tenantStore.store
                        .select(UserDataEntity::class)
                        .where(UserDataEntity.USER_ID.eq(userId))
                        .get().firstOrNull() ?: return Observable.just(emptyList())
                tenantStore.store
                    .select(DocumentDataEntity::class)
                    .where(DocumentDataEntity.OWNER.eq(user))
                    .and(DocumentDataEntity.FILE_NAME.like(query))
                    .limit(documentRequest.params.rows!!)
                    .offset(documentRequest.params.offset!!.toInt())
                    .get()
                    .observable()
                    .toList()
                    .onErrorReturn { emptyList() }
                    .flatMapObservable { Observable.just(it) }
            }
            else -> {
                // With no filter, the lower-cased file name of every cached document is matched
                // against the pattern and paged the same way.
                tenantStore.store.select(DocumentDataEntity::class)
                        .where(DocumentDataEntity.FILE_NAME.lower().like(query))
                        .limit(documentRequest.params.rows!!)
                        .offset(documentRequest.params.offset!!.toInt())
                        .get()
                        .observable()
                        .toList()
                        .onErrorReturn { emptyList() }
                        .flatMapObservable { Observable.just(it) }

            }
        }
    }
}
