/*
 * Performs collection operations against CollectionApiService and keeps CollectionCache in step
 * with the server's answers. Most calls send a request built by CollectionRequestFactory or the
 * share and unshare mappers here, then pass the raw response through a CollectionErrorManager
 * check that either errors the stream or unwraps the result. They then write the result to the
 * cache and usually emit what the cache returns rather than the network object. Partial failures
 * on add, remove and share are reconciled so that only the ids the server accepted reach the
 * cache. Text search is served from the cache alone, and document requests start from the cached
 * collection entity.
 */
package de.codecentric.centerdevice.base.android.data.repository.collectiondatasource

import de.codecentric.centerdevice.base.android.data.cache.collectioncache.CollectionCache
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.CollectionDataEntity
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.DocumentDataEntity
import de.codecentric.centerdevice.base.android.data.net.apiservices.CollectionApiService
import de.codecentric.centerdevice.base.android.data.net.restrequests.collectionrequest.CollectionRequestBody
import de.codecentric.centerdevice.base.android.data.net.restrequests.collectionrequest.ShareRequestBody
import de.codecentric.centerdevice.base.android.data.net.restrequests.collectionrequest.UnShareRequestBody
import de.codecentric.centerdevice.base.android.data.net.restresponses.collectionResponse.CollectionResponse
import de.codecentric.centerdevice.base.android.domain.model.SortCriteria
import de.codecentric.centerdevice.base.android.domain.model.collection.CollectionShareStatus
import de.codecentric.centerdevice.base.android.domain.model.collection.CollectionUnShareStatus
import de.codecentric.centerdevice.base.android.domain.model.collection.SelfUnShareCollectionCompletedWithoutErrors
import de.codecentric.centerdevice.base.android.domain.model.collection.ShareCollectionCompletedWithErrors
import de.codecentric.centerdevice.base.android.domain.model.collection.ShareCollectionRequestDomain
import de.codecentric.centerdevice.base.android.domain.model.collection.UnShareCollectionCompletedWithoutErrors
import de.codecentric.centerdevice.base.android.domain.model.collection.UnShareCollectionRequestDomain
import de.codecentric.centerdevice.base.android.domain.model.getPathIdsToCSVString
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.Response

/**
 * Maps the unshare domain request to its REST body: the action at top level, with users and groups
 * nested in Params in that order.
 */
fun UnShareCollectionRequestDomain.toUnShareCollectionBody(): UnShareRequestBody {

    return UnShareRequestBody(
        this.action,
        UnShareRequestBody.Params(
            this.users,
            this.groups
        )
    )
}

/**
 * Collection data store backed by the REST service; results are mirrored into the local cache.
 */
class RestCollectionDataStore(private val service: CollectionApiService,
                              private val cache: CollectionCache,
                              private val errorManager: CollectionErrorManager,
                              private val requestFactory: CollectionRequestFactory) : CollectionDataStore {

    /**
     * Holds the ids from the most recent getCollectionDocumentsRange response. Each call replaces
     * the list before the cache query reads it, so the value is shared by all calls on one
     * instance.
     */
    private var documentIds: MutableList<String> = mutableListOf()

    override fun searchCollection(text: String): Observable<List<CollectionDataEntity>> {
        return cache.searchCollectionsBy(text)
    }

    override fun addDocumentsToCollection(collectionId: String, documentIds: List<String>): Single<List<String>> {
        // An empty list fails immediately with an error, and no request is sent to the server.
        return if (documentIds.isNotEmpty()) {
            service.addRemoveDocumentsToCollection(collectionId,
                    requestFactory.createAddDocumentRequest(documentIds))
                    .flatMap { errorManager.checkAddRemoveDocumentsResponse(it) }
                    .doOnSuccess {
                        // "it" holds the ids that failed; only the others go into the cache
                        if (it.isEmpty()) {
                            cache.addDocumentsToCollection(collectionId, documentIds)
                        } else {
                            // Example: documentIds [a, b, c] with failed ids [b] gives addIds [a,
                            // c], so only a and c are written to the cache. doOnSuccess does not
                            // change the emitted value, so subscribers still receive the failed-id
                            // list [b].
                            val addIds = mutableListOf<String>()
                            for (id in documentIds) {
                                if (!it.contains(id)) {
                                    addIds.add(id)
                                }
                            }
                            cache.addDocumentsToCollection(collectionId, addIds)
                        }

                    }

        } else {
            Single.error(Exception("list is empty"))
        }
    }

    override fun removeDocumentsFromCollection(collectionId: String, documentIds: List<String>): Single<List<String>> {
        return if (documentIds.isNotEmpty()) {
            // Mirrors addDocumentsToCollection with the remove action: the same empty-list error
            // and the same check of the server response.
            service.addRemoveDocumentsToCollection(collectionId,
                    requestFactory.createRemoveDocumentRequest(documentIds))
                    .flatMap { errorManager.checkAddRemoveDocumentsResponse(it) }
                    .doOnSuccess {
                        // "it" holds the ids that failed; only the others are removed from the cache
                        if (it.isEmpty()) {
                            cache.removeDocumentsFromCollection(collectionId, documentIds)
                        } else {
                            // With documentIds [a, b] and failed ids [a], only b is removed from
                            // the cache, and a stays in the cached collection.
                            val removeIds = mutableListOf<String>()
                            for (id in documentIds) {
                                if (!it.contains(id)) {
                                    removeIds.add(id)
                                }
                            }
                            cache.removeDocumentsFromCollection(collectionId, removeIds)
                        }

                    }

        } else {
            Single.error(Exception("list is empty"))
        }
    }

    override fun getAllCollectionsBy(sortCriteria: SortCriteria): Observable<List<CollectionDataEntity>> {
        // Every returned collection is written to the cache before the list is read back with
        // sortCriteria, so the order comes from the cache query. A null collections field writes
        // nothing but still emits the cached list.
        return service.getCollections()
                .flatMap { errorManager.checkResponseCodesForErrors(it) }
                .flatMap {
                    cache.putAll(it.collections ?: emptyList())
                    cache.getAllCollectionsBy(sortCriteria)
                }
    }

    override fun getCollectionsById(collectionIds: List<String>): Observable<List<CollectionDataEntity>> {
        // An empty id list returns an empty result at once, so no request is made with an empty id
        // string.
        if (collectionIds.isEmpty())
            return Observable.just(emptyList())

        // All ids are fetched in one request, and each returned collection is cached individually.
        // The emitted list is then read back from the cache for the requested ids.
        return service.getCollectionsById(collectionIds.getPathIdsToCSVString())
                .flatMap { errorManager.checkResponseCodesForErrors(it) }
                .flatMap { rootResponse ->
                    for (response in (rootResponse.collections ?: emptyList())) {
                        cache.put(response)
                    }

                    cache.getCollectionsByIds(collectionIds)
                }
    }

    /**
     * The fetched collection is cached before it is read back, so subscribers get the cached
     * CollectionDataEntity rather than the response object. createCollection relies on this to
     * load a new collection.
     */
    override fun getCollection(collectionId: String): Observable<CollectionDataEntity> {
        return service.getCollection(collectionId)
                .flatMap { errorManager.checkSingleResponseForErrors(it) }
                .doOnNext {
                    cache.put(it)
                }
                .flatMap { cache.getBy(collectionId) }
    }

    override fun getCollectionDocumentsRange(flag: Boolean,
                                             collectionId: String,
                                             offset: Int,
                                             rows: Int,
                                             sortCriteria: SortCriteria): Observable<List<DocumentDataEntity>> {
        val collectionRepsonse: CollectionDataEntity
        try {
           // blockingFirst holds the calling thread until the cache emits. If the cache errors or
           // completes empty, this returns a NoSuchElementException error stream instead of
           // throwing.
           collectionRepsonse = cache.getBy(collectionId).blockingFirst()
        } catch (e: Exception) {
            return Observable.error(NoSuchElementException("no collection"))
        }
        // Smart collections are searched with their own filter and query, and the cache read
        // receives offset and rows again. Other collections are searched with the not-in-folder
        // named parameter and read from the cache by the returned ids only.
        when (collectionRepsonse.smart) {
            true -> {
                return service.getDocuments(requestFactory.createSmartCollectionDocumentsRequest(collectionRepsonse, offset, rows, sortCriteria))
                        .flatMap { errorManager.checkDocumentsResponseCodesForErrors( it) }
                        .flatMap {
                            val documents = it.documents ?: emptyList()
                            cache.putDocuments(collectionId, documents)
                            // The page's ids overwrite documentIds before the cache query, so the
                            // documents emitted are limited to those in this response.
                            documentIds = documents.mapTo(ArrayList(documents.size)) { it.id }
                            cache.getSmartCollectionDocuments(documentIds, offset, rows, sortCriteria) }


            }
            false -> {
                return service.getDocuments(requestFactory.createSmartCollectionDocumentsRequestNotInFolder(collectionRepsonse, offset, rows, sortCriteria))
                        .flatMap { errorManager.checkDocumentsResponseCodesForErrors( it) }
                        .flatMap {
                            val documents = it.documents ?: emptyList()
                            cache.putDocuments(collectionId, documents)
                            documentIds = documents.mapTo(ArrayList(documents.size)) { it.id }
                            // This cache query takes no offset or rows; the page size was already
                            // limited by the rows value in the request.
                            cache.getCollectionDocumentsOnline(documentIds, sortCriteria)
                        }
            }
        }
    }

    override fun getCollectionDocumentsCount(collectionId: String): Observable<Long> {
        // The cached entity is needed to build the count request. The response is not passed
        // through errorManager, and the hits value from its body is emitted as the count.
        return cache.getBy(collectionId)
                .flatMap {
                    service.getDocuments(requestFactory.createDocumentsCountRequest(it)).map { it.body()?.hits }
                }

    }

    override fun createCollection(collectionName: String, sharing: Boolean): Observable<String> {
        // validateCreateCollectionResponse yields the new collection's id, which getCollection
        // uses to fetch and cache the full collection before the id is emitted. A failure in that
        // follow-up fetch fails the whole creation stream.
        return service.createCollection(CollectionRequestBody(collectionName, sharing))
                .flatMap { errorManager.validateCreateCollectionResponse(it) }
                .flatMap { getCollection(it) }
                .flatMap { Observable.just(it.collectionId) }
    }

    override fun renameCollection(collectionId: String, newCollectionName: String): Observable<Pair<String, String>> {
        // The cache is renamed only after the server accepts the update, and the pair the cache
        // rename produces is what subscribers receive.
        return service.updateCollection(collectionId, CollectionRequestBody(newCollectionName))
                .flatMap { errorManager.validateUpdateCollectionResponse(it) }
                .flatMap { cache.renameCollection(collectionId, newCollectionName) }
    }

    override fun shareCollection(request: ShareCollectionRequestDomain): Observable<CollectionShareStatus> {
        val body = toShareCollectionBody(request)
        return service.shareCollection(request.collectionId, body)
                .flatMap { errorManager.validateShareCollectionResponse(it) }
                .doOnNext {
                    // The request's lists are copied so that removing failed entries leaves the
                    // caller's request unchanged.
                    val users: MutableList<String> = mutableListOf()
                    users.addAll(request.users)
                    val groups: MutableList<String> = mutableListOf()
                    groups.addAll(request.groups)

                    // Example: with requested users [u1, u2] where u2 failed, only u1 is recorded
                    // as shared in the cache. Any other status records every requested user and
                    // group.
                    if(it is ShareCollectionCompletedWithErrors){
                        users.removeAll(it.failedUsers)
                        groups.removeAll(it.failedGroups)
                    }
                    cache.share(request.collectionId,users,groups)
                }
                .flatMap { Observable.just(it) }
    }

    override fun unShareCollection(request: UnShareCollectionRequestDomain): Observable<CollectionUnShareStatus> {
        val body = request.toUnShareCollectionBody()
        return service.unShareCollection(request.collectionId, body)
                .flatMap { errorManager.validateUnShareCollectionResponse(it) }
                .flatMap { service.getCollection(request.collectionId) }
                .flatMap { collectionRestResponse: Response<CollectionResponse> ->
                    val collectionRestResponseBody = collectionRestResponse.body()
                    if (collectionRestResponseBody != null) {
                        cache.put(collectionRestResponseBody)
                        return@flatMap Observable.just<CollectionUnShareStatus>(UnShareCollectionCompletedWithoutErrors())
                    }
                    // no body means the current user no longer has access to the collection
                    cache.delete(request.collectionId)
                    return@flatMap Observable.just<CollectionUnShareStatus>(SelfUnShareCollectionCompletedWithoutErrors())
                }
    }

    /**
     * Builds the share body in the same layout as toUnShareCollectionBody: the action, with users
     * and groups in Params.
     */
    private fun toShareCollectionBody(domain: ShareCollectionRequestDomain): ShareRequestBody {
        return ShareRequestBody(domain.action,
                ShareRequestBody.Params(
                        domain.users,
                        domain.groups))
    }

}
