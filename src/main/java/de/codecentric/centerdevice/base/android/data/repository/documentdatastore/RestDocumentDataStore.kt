/*
 * Implements DocumentDataStore on top of a REST DocumentApiService, with DocumentCache as the
 * local store that most read paths return from. The top-level extension functions turn domain
 * share and unshare requests into REST bodies. Most calls follow the same chain: call the service,
 * pass the response through a DocumentErrorManager check, write any returned documents into the
 * cache, then emit what the cache holds rather than the raw response. Several steps read the cache
 * with blockingFirst, so they block whichever thread runs that part of the chain.
 */
package de.codecentric.centerdevice.base.android.data.repository.documentdatastore

import de.codecentric.centerdevice.base.android.data.cache.database.tenant.DocumentDataEntity
import de.codecentric.centerdevice.base.android.data.cache.documentcache.DocumentCache
import de.codecentric.centerdevice.base.android.data.net.ApiConstants
import de.codecentric.centerdevice.base.android.data.net.apiservices.DocumentApiService
import de.codecentric.centerdevice.base.android.data.net.restrequests.collectionrequest.RevertVersionRequestBody
import de.codecentric.centerdevice.base.android.data.net.restrequests.collectionrequest.TagDocumentRequestBody
import de.codecentric.centerdevice.base.android.data.net.restrequests.searchrequest.DocumentRequestData
import de.codecentric.centerdevice.base.android.data.net.restrequests.sharerequest.ShareDocumentBody
import de.codecentric.centerdevice.base.android.data.net.restrequests.sharerequest.ShareDocumentsBody
import de.codecentric.centerdevice.base.android.data.net.restrequests.sharerequest.UnShareDocumentBody
import de.codecentric.centerdevice.base.android.data.net.restrequests.sharerequest.UnShareDocumentListBody
import de.codecentric.centerdevice.base.android.data.net.restresponses.documentResponse.SearchDataModel
import de.codecentric.centerdevice.base.android.data.utils.FileDataUtils
import de.codecentric.centerdevice.base.android.domain.model.DocumentShareStatus
import de.codecentric.centerdevice.base.android.domain.model.DocumentUnShareStatus
import de.codecentric.centerdevice.base.android.domain.model.SelfUnShareDocumentCompletedWithoutErrors
import de.codecentric.centerdevice.base.android.domain.model.ShareDocumentCompletedWithoutErrors
import de.codecentric.centerdevice.base.android.domain.model.ShareDocumentDomainRequest
import de.codecentric.centerdevice.base.android.domain.model.ShareDocumentsDomainRequest
import de.codecentric.centerdevice.base.android.domain.model.SortCriteria
import de.codecentric.centerdevice.base.android.domain.model.UnShareDocumentCompletedWithoutErrors
import de.codecentric.centerdevice.base.android.domain.model.UnShareDocumentDomainRequest
import de.codecentric.centerdevice.base.android.domain.model.UnShareDocumentListDomainRequest

import io.reactivex.Observable
import io.reactivex.Single

/**
 * Only the document ids, users and groups are copied into the bulk share body.
 */
fun ShareDocumentsDomainRequest.toShareDocumentsBody(): ShareDocumentsBody {
    return ShareDocumentsBody(
            params = ShareDocumentsBody.Params(
                    documents = this.documentIds,
                    users = this.users,
                    groups = this.groups
            )
    )
}

fun ShareDocumentDomainRequest.toShareDocumentBody(): ShareDocumentBody {
    return ShareDocumentBody(
            params = ShareDocumentBody.Params(users = this.users, emails = this.emails, groups = this.groups)
    )
}

fun UnShareDocumentDomainRequest.toUnshareDocumentBody(): UnShareDocumentBody {
    return UnShareDocumentBody(
            params = UnShareDocumentBody.Params(users = this.users, emails = this.emails, groups = this.groups)
    )
}

/**
 * Unlike the single-document unshare body, this one carries the document ids itself, because
 * unShareDocumentList is called with the body alone and no document id.
 */
fun UnShareDocumentListDomainRequest.toUnshareDocumentListBody(): UnShareDocumentListBody {
    return UnShareDocumentListBody(
            params = UnShareDocumentListBody.Params(documentIds = this.documentIds, users = this.users, groups = this.groups, emails = this.emails)
    )
}

class RestDocumentDataStore(private val service: DocumentApiService,
                            private val cache: DocumentCache,
                            private val fileDataUtils: FileDataUtils,
                            private val errorManager: DocumentErrorManager,
                            private val requestFactory: DocumentRequestFactory) : DocumentDataStore {

    /**
     * Emits the validated revert result unchanged. The cache update in the second flatMap runs
     * only after validation has produced a value.
     */
    override fun revertDocumentBy(documentId: String, version: Int) =
            service.revertVersion(documentId, RevertVersionRequestBody.create(version))
                    .flatMap { errorManager.validateRevertDocumentVersionResponse(documentId, it) }
                    .flatMap {
                        getDocument(documentId)
                        // The local copy is marked as not downloaded because the server now holds
                        // reverted content that differs from any downloaded file.
                        cache.setDocumentNotDownloaded(documentId)
                        Single.just(it)
                    }

    /**
     * The fetched version is first stored under both id and version, then read back from the
     * cache. Callers therefore receive the entity as the cache stores it, not the raw response.
     */
    override fun getDocumentBy(documentId: String, version: Int): Single<DocumentDataEntity> =
            service.getDocumentVersionWith(documentId, version)
                    .flatMap { errorManager.checkDocumentResponseErrors(it) }
                    .flatMap { fetchedDocument ->
                        cache.run {
                            putDocumentVersion(fetchedDocument, version)
                            getBy(documentId, version)
                        }
                    }

    override fun getOfflineAvailableDocuments(sortCriteria: SortCriteria): Observable<List<DocumentDataEntity>> {
        // Blocks until the cache emits its current offline-available list. Only the ids of that
        // first emission are refreshed.
        val offlineAvailableDocumentIds = cache.getOfflineAvailableDocuments(sortCriteria)
                .blockingFirst()
                .map { it.documentId }

        // When no documents are offline-available, no request is sent and the returned Observable
        // completes without emitting anything.
        return when {
            offlineAvailableDocumentIds.isNotEmpty() -> {
                val filter = DocumentRequestData.Filter(ids = offlineAvailableDocumentIds)
                val params = DocumentRequestData.Params(filter = filter)
                val data = DocumentRequestData("search", params)
                // A single search request filtered by those ids refreshes all of them at once. The
                // final list comes from the cache, sorted by sortCriteria.
                service.getDocuments(data)
                        .flatMap { errorManager.checkResponseCodesForErrors(it) }
                        .doOnNext { response -> response.documents?.run { cache.putAll(this) } }
                        .flatMap { cache.getOfflineAvailableDocuments(sortCriteria) }
            }
            else -> Observable.empty()
        }
    }


    /**
     * Fetches one page of documents, requesting only the fields in
     * ApiConstants.DOCUMENT_FIELDS_TO_RETURN, sorted on the server by sortCriteria's field and
     * order. The same offset, rows and sortCriteria are then passed to the cache, so the emitted
     * page is the cache's page. For example, offset 40 and rows 20 send offset 40L and rows 20 in
     * the request.
     */
    override fun getDocumentsRange(offset: Int, rows: Int, sortCriteria: SortCriteria): Observable<List<DocumentDataEntity>> {

        val params = DocumentRequestData.Params(offset = offset.toLong(), rows = rows,
                fields = DocumentRequestData.Fields(includes = ApiConstants.DOCUMENT_FIELDS_TO_RETURN),
                sort = DocumentRequestData.Sort(sortCriteria.field(), sortCriteria.order()))
        val data = DocumentRequestData("search", params)
        return service.getDocuments(data)
                .flatMap { errorManager.checkResponseCodesForErrors(it) }
                .doOnNext { response -> response.documents?.run { cache.putAll(this) } }
                .flatMap { cache.getDocuments(offset, rows, sortCriteria) }
    }

    /**
     * If the fetch or its error check fails, the cached copy is deleted before the error reaches
     * the subscriber, so a document the server refuses is also gone locally.
     */
    override fun getDocument(documentId: String): Observable<DocumentDataEntity> {
        return service.getDocument(documentId)
                .flatMap { errorManager.checkDocumentResponseForErrors(it) }
                .doOnError { cache.deleteBy(documentId) }
                .flatMap {
                    // The cache is written before getBy runs, so the read returns the entity that
                    // was just fetched.
                    cache.put(it)
                    cache.getBy(documentId)
                }
    }

    // Several ids are sent as one comma-joined string
    override fun getDocuments(documentIds: List<String>) =
            (if (documentIds.size == 1) documentIds.first() else documentIds.fold("", { acc, s -> "$acc,$s" }))
                    .let {
                        // A single id is sent without a separator. For several ids the fold starts
                        // from an empty accumulator and puts a comma before each id, so ["a","b"]
                        // becomes ",a,b".
                        service.getDocuments(it)
                                .flatMap { errorManager.checkDocumentListResponseForErrors(it) }
                                .doOnNext { list ->
                                    list?.let {
                                        // A null list leaves the cache untouched, but the result
                                        // is still read from the cache using the original ids.
                                        cache.putAll(it)
                                    }
                                }
                                .flatMap { cache.getBy(documentIds) }
                    }

    /**
     * Emits the document id once the server accepts the rename. The cached entity is updated
     * locally from the response message instead of being fetched again.
     */
    override fun renameDocument(documentId: String, documentName: String): Observable<String> {
        val request = requestFactory.createDocumentRenameRequest(documentName)
        return service.renameDocument(documentId, request)
                .flatMap { errorManager.checkRenameDocRequest(it) }
                .doOnNext { responseMessage: String ->
                    // The new version number follows the first '=' of the response message
                    val index = responseMessage.indexOf("=", 0) + 1
                    // The text after the first '=' is parsed as the new version. For example,
                    // "x=7" gives index 2 and versionNumber 7. If there is no '=', indexOf returns
                    // -1, index becomes 0, and the whole message must parse as an Int or toInt
                    // throws.
                    val versionNumber = responseMessage.substring(index, responseMessage.length).toInt()
                    // Blocks on the cache. If the document is not cached, the result is null and
                    // no local file or entity is changed.
                    val documentDataEntity: DocumentDataEntity? = cache.getBy(documentId).blockingFirst()
                    documentDataEntity?.run {
                        // downloadedPdf is set to false only when deleting the preview file
                        // returns true.
                        fileDataUtils.deleteDocumentPreviewFileWith(this).takeIf { it }?.apply { downloadedPdf = false }
                        fileDataUtils.renameIfOriginalDownloaded(this, documentName)
                        fileName = documentName
                        version = versionNumber
                        // The new name and version are persisted in one update, after the preview
                        // file and the original file have been handled.
                        cache.update(this)
                    }
                }
                .flatMap {
                    Observable.just(documentId)
                }
    }


    /**
     * Works like getDocumentsRange but filters the search to documents owned by userId and does
     * not restrict the returned fields. The page is read back from the cache for that user with
     * the same offset, rows and sort.
     */
    override fun getUserDocumentsRange(userId: String, offset: Int, rows: Int, sortCriteria: SortCriteria): Observable<List<DocumentDataEntity>> {
        val sort = DocumentRequestData.Sort(field = sortCriteria.field(), order = sortCriteria.order())
        val filter = DocumentRequestData.Filter(owners = listOf(userId))
        val params = DocumentRequestData.Params(offset = offset.toLong(),
                rows = rows, sort = sort, filter = filter)
        val data = DocumentRequestData("search", params)
        return service.getDocuments(data)
                .flatMap { errorManager.checkResponseCodesForErrors(it) }
                .doOnNext { response -> response.documents?.run { cache.putAll(this) } }
                .flatMap { cache.getUserDocuments(userId, offset, rows, sortCriteria) }
    }

    /**
     * Caches all hits, then resolves the response's document ids through the cache's search
     * lookup. The returned SearchDataModel carries the caller's requestIdentifier together with
     * the hits count and facets. response.documents must be non-null at this point, otherwise the
     * !! throws inside flatMap and the Observable emits an error.
     */
    override fun searchDocumentsByQuery(documentRequestData: DocumentRequestData) =
            service.getDocuments(documentRequestData)
                    .flatMap { errorManager.checkResponseCodesForErrors(it) }
                    .flatMap { response ->
                        cache.putAll(response.documents!!)
                        // Blocks until the cache returns the identifiers for this request.
                        val identifiers = cache.getSearched(documentRequestData, response.documents
                                ?.map { it.id } ?: emptyList()).blockingFirst()
                        Observable.just(SearchDataModel(documentRequestData.requestIdentifier,
                                response.hits, identifiers, response.facets))
                    }


    /**
     * The validated response value is discarded. Every value that passes the error manager is
     * mapped to ShareDocumentCompletedWithoutErrors.
     */
    override fun shareDocument(shareDomainRequest: ShareDocumentDomainRequest): Observable<DocumentShareStatus> {
        val shareBody = shareDomainRequest.toShareDocumentBody()
        return service.shareDocument(shareDomainRequest.documentId, shareBody)
                .flatMap { errorManager.validateShareDocumentResponse(it) }
                .flatMap { Observable.just(ShareDocumentCompletedWithoutErrors()) }
    }

    /**
     * Works like shareDocument but sends a single bulk request covering all listed documents.
     */
    override fun shareDocuments(shareDomainRequest: ShareDocumentsDomainRequest): Observable<DocumentShareStatus> {
        val shareBody = shareDomainRequest.toShareDocumentsBody()
        return service.shareDocuments(shareBody)
                .flatMap { errorManager.validateShareDocumentsResponse(it) }
                .doOnNext { }
                .flatMap { Observable.just(ShareDocumentCompletedWithoutErrors()) }
    }

    /**
     * After the unshare is validated, the document is fetched again, and the result depends on
     * whether that response has a body.
     */
    override fun unShareDocument(unShareRequest: UnShareDocumentDomainRequest): Observable<DocumentUnShareStatus> {
        val unShareBody = unShareRequest.toUnshareDocumentBody()
        return service.unShareDocument(unShareRequest.documentId, unShareBody)
                .flatMap { errorManager.validateUnShareDocumentResponse(it) }
                .flatMap { service.getDocument(unShareRequest.documentId) }
                .flatMap { response ->
                    val documentUnShareStatus: Observable<out DocumentUnShareStatus>
                    // A non-null body is written to the cache and reported as
                    // UnShareDocumentCompletedWithoutErrors. A null body removes the cached
                    // document and is reported as SelfUnShareDocumentCompletedWithoutErrors.
                    if (response.body() != null) {
                        cache.put(response.body()!!)
                        documentUnShareStatus = Observable.just(UnShareDocumentCompletedWithoutErrors())
                    } else {
                        cache.deleteBy(unShareRequest.documentId)
                        documentUnShareStatus = Observable.just(SelfUnShareDocumentCompletedWithoutErrors())
                    }
                    documentUnShareStatus
                }
    }

    override fun unShareDocumentList(unShareDomainRequest: UnShareDocumentListDomainRequest): Observable<DocumentUnShareStatus> {
        val unShareListBody = unShareDomainRequest.toUnshareDocumentListBody()
        return service.unShareDocumentList(unShareListBody)
                .flatMap {
                    errorManager.validateUnShareDocumentListResponse(it)
                }
                .flatMap {
                    // Joins the ids with ", ", so ["a","b","c"] becomes "a, b, c". reduce throws
                    // UnsupportedOperationException on an empty list, so documentIds must not be
                    // empty.
                    val documentIdsAsString = unShareDomainRequest.documentIds.reduce { ids, acc -> "$ids, $acc" }
                    service.getDocuments(documentIdsAsString)
                }
                .flatMap { errorManager.checkDocumentListResponseForErrors(it) }
                .flatMap { responses ->
                    if (responses.isEmpty()) {
                        for (documentId in unShareDomainRequest.documentIds) {
                            cache.deleteBy(documentId)
                        }
                        Observable.just(SelfUnShareDocumentCompletedWithoutErrors())
                    } else {
                        cache.putAll(responses)
                        Observable.just(UnShareDocumentCompletedWithoutErrors())
                    }
                }

    }

    /**
     * Chooses the endpoint by count: exactly one id uses the per-document endpoint, and any other
     * count, including zero, uses the bulk endpoint.
     */
    override fun addTagsToDocuments(documentIds: List<String>, tags: List<String>): Single<List<String>> =
            when {
                documentIds.size == 1 -> addTagsToSingleDocument(documentIds.first(), tags)
                else -> addTagsToMultipleDocuments(documentIds, tags)
            }

    /**
     * The bulk variant puts the document ids into the request body instead of the path.
     */
    private fun addTagsToMultipleDocuments(documentIds: List<String>, tags: List<String>): Single<List<String>> =
            service.addTagsToMultipleDocuments(TagDocumentRequestBody.createAddTagsRequestBody(tags, documentIds))
                    .flatMap { errorManager.validateChangeTagsResponse(it) }
                    .doOnSuccess { getDocuments(documentIds) }

    private fun addTagsToSingleDocument(documentId: String, tags: List<String>): Single<List<String>> =
            service.addTagsToDocument(documentId, TagDocumentRequestBody.createAddTagsRequestBody(tags))
                    .flatMap { errorManager.validateChangeTagsResponse(it) }
                    .doOnSuccess { getDocument(documentId) }

    /**
     * Uses the same count-based routing as addTagsToDocuments, with remove-tag request bodies.
     */
    override fun removeTagsFromDocuments(documentIds: List<String>, tags: List<String>): Single<List<String>> =
            when {
                documentIds.size == 1 -> removeTagsFromSingleDocument(documentIds.first(), tags)
                else -> removeTagsFromMultipleDocument(documentIds, tags)
            }

    private fun removeTagsFromSingleDocument(documentId: String, tags: List<String>): Single<List<String>> =
            service.removeTagsFromDocument(documentId, TagDocumentRequestBody.createRemoveTagsRequestBody(tags))
                    .flatMap { errorManager.validateChangeTagsResponse(it) }
                    .doOnSuccess { getDocument(documentId) }

    private fun removeTagsFromMultipleDocument(documentIds: List<String>, tags: List<String>): Single<List<String>> =
            service.removeTagsFromMultipleDocuments(TagDocumentRequestBody.createRemoveTagsRequestBody(tags, documentIds))
                    .flatMap { errorManager.validateChangeTagsResponse(it) }
                    .doOnSuccess { getDocuments(documentIds) }


}
