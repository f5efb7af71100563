/*
 * Implements the folder data store on top of the REST service while keeping the local folder cache
 * in step. Each method builds or passes a request, sends it through the service and has the error
 * manager check the response. Only then does it write to the cache, and it usually emits data
 * re-read from the cache rather than the raw response. getFolderDocuments and unShareFolder block
 * a thread on blockingFirst, the first at call time and the second inside its chain.
 */
package de.codecentric.centerdevice.base.android.data.repository.folderdatastore

import de.codecentric.centerdevice.base.android.data.cache.database.tenant.DocumentDataEntity
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.FolderDataEntity
import de.codecentric.centerdevice.base.android.data.cache.foldercache.FolderCache
import de.codecentric.centerdevice.base.android.data.net.apiservices.FolderApiService
import de.codecentric.centerdevice.base.android.data.net.restrequests.folderrequest.CreateFolderRequestBody
import de.codecentric.centerdevice.base.android.data.net.restrequests.folderrequest.FolderBody
import de.codecentric.centerdevice.base.android.domain.model.SortCriteria
import de.codecentric.centerdevice.base.android.domain.model.folder.FolderShareStatus
import de.codecentric.centerdevice.base.android.domain.model.folder.FolderUnShareStatus
import de.codecentric.centerdevice.base.android.domain.model.folder.SelfUnShareFolderCompletedWithoutErrors
import de.codecentric.centerdevice.base.android.domain.model.folder.ShareFolderCompletedWithErrors
import de.codecentric.centerdevice.base.android.domain.model.folder.ShareFolderDomainRequest
import de.codecentric.centerdevice.base.android.domain.model.folder.UnShareFolderDomainRequest

import io.reactivex.Observable
import io.reactivex.Single

import timber.log.Timber

class RestFolderDataStore(private val service: FolderApiService,
                          private val cache: FolderCache,
                          private val requestFactory: FolderRequestFactory,
                          private val errorManager: FolderErrorManager) : FolderDataStore {


    /**
     * An empty list fails at once without a network call. The checked response is a list of IDs
     * that are left out of the cache update and handed to the caller. For example, IDs [a, b, c]
     * with result [b] add only [a, c] to the cache.
     */
    override fun addDocumentsToFolder(folderId: String, documentIds: List<String>): Single<List<String>> {
        if (documentIds.isEmpty()) {
            return Single.error(Exception("list is empty"))
        }
        return service.addRemoveDocumentsToFolder(folderId, requestFactory.createAddDocumentRequest(documentIds))
            .flatMap { errorManager.checkAddRemoveDocumentsResponse(it) }
            .doOnSuccess {
                // An empty result means every ID is applied, which is the same set the filter
                // below would give.
                if (it.isEmpty()) {
                    cache.addDocumentsToFolder(folderId, documentIds)
                    return@doOnSuccess
                }
                cache.addDocumentsToFolder(folderId, documentIds.filter { item -> !it.contains(item) })
            }
    }

    /**
     * Mirrors addDocumentsToFolder. fromCollection only changes the request body, and the cache
     * removal skips IDs in the checked result in the same way.
     */
    override fun removeDocumentsFromFolder(folderId: String, documentIds: List<String>, fromCollection: Boolean): Single<List<String>> {
        if (documentIds.isEmpty()) {
            return Single.error(Exception("list is empty"))
        }
        return service.addRemoveDocumentsToFolder(folderId, requestFactory.createRemoveDocumentRequest(documentIds,fromCollection))
            .flatMap { errorManager.checkAddRemoveDocumentsResponse(it) }
            .doOnSuccess {
                if (it.isEmpty()) {
                    cache.removeDocumentsFromFolder(folderId, documentIds)
                    return@doOnSuccess
                }
                cache.removeDocumentsFromFolder(folderId, documentIds.filter { item -> !it.contains(item) })
            }
    }

    override fun getSharedFolders(): Observable<List<FolderDataEntity>> {
        // Cached folders are emitted first, then the list re-read from the cache after the network
        // refresh. A network error ends the stream after the cached folders instead of failing it.
        // Errors from the cache are not caught.
        return Observable.concat(
            cache.getSharedFolders(),
            service.getSharedFolders()
                .flatMap(errorManager::checkFoldersResponseCodesForErrors)
                .flatMap {
                    // A null folder list still refreshes nothing but lets the cache re-read emit,
                    // so subscribers get a second emission.
                    cache.putAll(it.folders ?: emptyList())
                    cache.getSharedFolders()
                }
                .onErrorResumeNext(Observable.empty<List<FolderDataEntity>>())
        )
    }

    /**
     * Emits the folder as re-read from the cache after storing it. Any failure in the request or
     * the check removes the cached copy before the error reaches the subscriber.
     */
    override fun getFolderBy(folderId: String): Observable<FolderDataEntity> {
        return service
                .getFolder(folderId)
                .flatMap(errorManager::checkFolderResponseCodesForErrors)
                .doOnNext { cache.put(it) }
                .doOnError { cache.delete(folderId) }
                .flatMap { cache.getBy(folderId) }
    }

    override fun getFoldersByIds(collectionId: String, folderIds: String): Observable<List<FolderDataEntity>> {
        // folderIds is one comma-separated string, and a blank one returns an empty list without a
        // request.
        if (folderIds.isBlank()) return Observable.just(emptyList())
        return service.getFoldersByIDs(folderIds, collectionId)
                .flatMap(errorManager::checkFoldersResponseCodesForErrors)
                .flatMap {
                    cache.putAll(it.folders ?: emptyList())
                    // The split does not trim, so "a,b" looks up ["a", "b"] but "a, b" would look
                    // up " b".
                    cache.getAllFoldersBy(folderIds.split(","))
                }
    }

    /**
     * The cache lookup is limited to the IDs in this search response, so older cached folders are
     * not mixed in. Errors are logged and still passed on.
     */
    override fun searchFolders(text: String) =
        service.searchFolders(text)
            .flatMap (errorManager::checkFoldersResponseCodesForErrors)
            .doOnNext { cache.putAll(it.folders ?: emptyList()) }
            .doOnError { Timber.e("Error happened while performing folder search: $it") }
            .flatMap { cache.getAllFoldersBy(it.folders?.map { it.id } ?: emptyList() ) }

    /**
     * The cache re-read returns every folder it holds in the collection root, which can include
     * folders not in this response.
     */
    override fun getFolders(collectionId: String): Observable<List<FolderDataEntity>> {
        return service.getFolders(parentFolderId = "none", collectionId = collectionId)
                .flatMap(errorManager::checkFoldersResponseCodesForErrors)
                .doOnNext { cache.putAll(it.folders ?: emptyList()) }
                .flatMap { cache.getFoldersInCollectionRoot(collectionId) }
    }

    /**
     * Like getFolders, but it reads back the cached children of rootFolderId.
     */
    override fun getNestedFolders(rootFolderId: String): Observable<List<FolderDataEntity>> {
        return service.getNestedFolders(rootFolderId)
            .flatMap(errorManager::checkFoldersResponseCodesForErrors)
            .doOnNext { cache.putAll(it.folders ?: emptyList()) }
            .flatMap { cache.getFoldersInFolder(rootFolderId) }
    }

    override fun getFolderDocuments(folderId: String, offset: Int, rows: Int, sortCriteria: SortCriteria): Observable<List<DocumentDataEntity>> {

        val folder: FolderDataEntity
        try {
            // The cache is read synchronously before any subscription, blocking the caller. An
            // empty or failing cache stream turns into NoSuchElementException for folderId.
            folder = cache.getBy(folderId).blockingFirst()
        } catch (e: Exception) {
            return Observable.error(NoSuchElementException("no folder by $folderId"))
        }

        return service.getFolderDocuments(requestFactory.getFolderDocumentsRequest(folder, offset, rows, sortCriteria))
                .flatMap(errorManager::checkDocumentsResponseCodesForErrors)
                .doOnNext { it.documents?.let { cache.putFolderDocuments(folderId, it) } }
                .flatMap { cache.getDocumentsInFolder(folderId, offset, rows, sortCriteria) }
    }

    override fun createFolder(folderName: String, collectionId: String, parentId: String): Observable<FolderDataEntity> {
        // A parent of "none" places the folder directly in the collection root
        val body = if (parentId == "none") {
            CreateFolderRequestBody(name = folderName, collection = collectionId, parent = parentId)
        }else {
            CreateFolderRequestBody(name = folderName, parent = parentId)
        }
        // The validated create response supplies the argument to service.getFolder, so the new
        // folder is fetched again and checked before it is cached and read back.
        return service.createFolder(body)
                .flatMap(errorManager::validateCreateFolderResponse)
                .flatMap(service::getFolder)
                .flatMap(errorManager::checkFolderResponseCodesForErrors)
                .flatMap {
                    cache.put(it)
                    cache.getBy(it.id)
                }
    }

    override fun renameFolder(folderId: String, newFolderName: String): Observable<Pair<String, String>> {
        // The cache rename runs only after the rename response passes validation. The emitted pair
        // comes from the cache.
        return service.renameFolder(folderId, FolderBody(newFolderName))
                .flatMap(errorManager::validateRenameFolderResponse)
                .flatMap { cache.renameFolder(folderId, newFolderName) }
    }

    override fun shareFolder(shareFolderRequest: ShareFolderDomainRequest): Observable<FolderShareStatus> {
        val requestBody = shareFolderRequest.toRequestBody()
        return service.shareFolder(shareFolderRequest.folderId, requestBody)
                .flatMap(errorManager::validateShareFolderResponse)
                .doOnNext {
                    // Copies keep the request's own lists unchanged while failed entries are
                    // removed.
                    val users = mutableListOf<String>().apply { addAll(shareFolderRequest.users) }
                    val groups = mutableListOf<String>().apply { addAll(shareFolderRequest.groups) }
                    // Only partial failures prune the lists. For example, users [u1, u2] with
                    // failedUsers [u2] record only u1 as shared in the cache.
                    if (it is ShareFolderCompletedWithErrors) {
                        users.removeAll(it.failedUsers)
                        groups.removeAll(it.failedGroups)
                    }
                    cache.shareFolder(shareFolderRequest.folderId, users, groups)
                }
    }

    override fun unShareFolder(unShareFolderRequest: UnShareFolderDomainRequest): Observable<FolderUnShareStatus> {
        val requestBody = unShareFolderRequest.toRequestBody()
        return service.unShareFolder(unShareFolderRequest.folderId, requestBody)
            .flatMap(errorManager::validateUnShareFolderResponse)
            .flatMap {
                // No folder body afterwards means the user removed their own access
                service.getFolder(unShareFolderRequest.folderId).blockingFirst().body()?.let { folder ->
                    cache.put(folder)
                    // While the folder is still readable, the status from validation is passed on
                    // unchanged.
                    Observable.just(it)
                } ?: run {
                    cache.delete(unShareFolderRequest.folderId)
                    // This replaces whatever status validation produced.
                    Observable.just(SelfUnShareFolderCompletedWithoutErrors())
                }
            }
    }
}
