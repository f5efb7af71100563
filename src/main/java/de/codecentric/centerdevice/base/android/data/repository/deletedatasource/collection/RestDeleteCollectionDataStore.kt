/*
 * Deletes or erases a collection on the server through the collection API service, then mirrors
 * the outcome in the local caches and stored files. Each public call validates the server response
 * with the error manager before it touches local state. Erasing branches on the erase response. If
 * the response lists no documents or folders as left in place, the collection and every document
 * found in its root and its folders are removed locally. Otherwise only the documents and folders
 * missing from those lists are removed, and the collection entry stays.
 */
package de.codecentric.centerdevice.base.android.data.repository.deletedatasource.collection

import de.codecentric.centerdevice.base.android.data.cache.collectioncache.CollectionCache
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.DocumentDataEntity
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.FolderDataEntity
import de.codecentric.centerdevice.base.android.data.cache.documentcache.DocumentCache
import de.codecentric.centerdevice.base.android.data.cache.downloadscache.DownloadCache
import de.codecentric.centerdevice.base.android.data.cache.foldercache.FolderCache
import de.codecentric.centerdevice.base.android.data.cache.uploadcache.UploadCache
import de.codecentric.centerdevice.base.android.data.exception.EraseCollectionException
import de.codecentric.centerdevice.base.android.data.net.apiservices.CollectionApiService
import de.codecentric.centerdevice.base.android.data.net.restrequests.collectionrequest.EraseRequestBody
import de.codecentric.centerdevice.base.android.data.net.restresponses.collectionResponse.EraseResponse
import de.codecentric.centerdevice.base.android.data.repository.collectiondatasource.CollectionErrorManager
import de.codecentric.centerdevice.base.android.data.utils.FileDataUtils
import de.codecentric.centerdevice.base.android.domain.model.collection.CollectionDeletionStatus
import de.codecentric.centerdevice.base.android.domain.model.collection.CollectionDeletionStatus.AllCollectionContentDeleted
import de.codecentric.centerdevice.base.android.domain.model.collection.CollectionDeletionStatus.OnlyOwnedCollectionContentDeleted
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction

/**
 * A local removal touches the collection, document, upload, download and folder caches plus the
 * files kept for each document, so all of them are injected here.
 */
class RestDeleteCollectionDataStore(
    private val service: CollectionApiService,
    private val errorManager: CollectionErrorManager,
    private val collectionCache: CollectionCache,
    private val documentCache: DocumentCache,
    private val downloadCache: DownloadCache,
    private val uploadCache: UploadCache,
    private val folderCache: FolderCache,
    private val fileDataUtils: FileDataUtils
) : DeleteCollectionDataStore {

    /**
     * Emits the given id after the server call passes validation. The local collection entry is
     * removed inside the flatMap, so an error from the service or from validation never reaches
     * the local removal.
     */
    override fun deleteCollection(collectionId: String): Observable<String> =
        service.deleteCollection(collectionId)
            .flatMap(errorManager::validateDeleteCollectionResponse)
            .flatMap {
                deleteCollectionBy(collectionId)
                Observable.just(collectionId)
            }

    /**
     * Sends a default EraseRequestBody. The validated EraseResponse decides which local cleanup
     * runs and which CollectionDeletionStatus subtype is emitted.
     */
    override fun eraseCollection(collectionId: String): Observable<CollectionDeletionStatus> =
        service.eraseCollection(collectionId, EraseRequestBody())
            .flatMap(errorManager::validateEraseCollectionResponse)
            .flatMap { deletedCollection ->
                val containsOnlyOwnedDocuments: Boolean =
                    getContainsOnlyOwnedDocuments(deletedCollection)

                // Empty documentsNotDeleted and foldersNotDeleted lists mean the whole collection
                // can go locally. Any leftover entry in either list keeps the collection and
                // removes only the erased content.
                if (containsOnlyOwnedDocuments) {
                    deleteCollectionAndAllOfItsContent(collectionId)
                } else {
                    deleteOnlyOwnedContentButKeepCollection(collectionId, deletedCollection)
                }
            }

    /**
     * Gathers all document ids first, then clears those documents and the collection entry, and
     * emits AllCollectionContentDeleted once.
     */
    private fun deleteCollectionAndAllOfItsContent(collectionId: String): Observable<AllCollectionContentDeleted> =
        idsOfAllDocumentsFromCollection(collectionId)
            .toObservable()
            .flatMap { documentIds ->
                deleteDocumentsBy(documentIds)
                deleteCollectionBy(collectionId)

                Observable.just(AllCollectionContentDeleted())
            }
            .doOnError { EraseCollectionException("Error while erasing collection") }

    /**
     * Document removal reports its outcome as a Boolean rather than as an error. Folders are
     * cleaned only after it returns true. A false result still emits
     * OnlyOwnedCollectionContentDeleted, but no folder is removed.
     */
    private fun deleteOnlyOwnedContentButKeepCollection(
        collectionId: String,
        eraseResponse: EraseResponse
    ): Observable<OnlyOwnedCollectionContentDeleted> =
        deleteOwnedDocumentsInCollection(collectionId, eraseResponse)
            .flatMap { isSuccessful ->
                if (isSuccessful) {
                    deleteEmptyFoldersInCollection(collectionId, eraseResponse)
                } else {
                    Observable.just(OnlyOwnedCollectionContentDeleted())
                }
            }
            .doOnError { EraseCollectionException("Error while erasing collection") }

    /**
     * Keeps only ids not listed in documentsNotDeleted. With ids [a, b, c] and documentsNotDeleted
     * [b], documents a and c are removed locally. Any error along the chain becomes false instead
     * of being propagated.
     */
    private fun deleteOwnedDocumentsInCollection(
        collectionId: String,
        eraseResponse: EraseResponse
    ): Observable<Boolean> =
        idsOfAllDocumentsFromCollection(collectionId)
            .flatMapObservable { Observable.fromIterable(it) }
            .filter { isDocumentDeleted(eraseResponse, it) }
            .toList()
            .toObservable()
            .flatMap { documentIds ->
                deleteDocumentsBy(documentIds)
                Observable.just(true)
            }
            .onErrorResumeNext(Observable.just(false))

    /**
     * Folder ids come from idsOfEmptyFoldersInCollection, which falls back to an empty list on
     * error, so folderCache.delete may receive an empty list.
     */
    private fun deleteEmptyFoldersInCollection(
        collectionId: String,
        response: EraseResponse
    ): Observable<OnlyOwnedCollectionContentDeleted> =
        idsOfEmptyFoldersInCollection(collectionId, response)
            .toObservable()
            .flatMap { folderIds ->
                folderCache.delete(folderIds)
                Observable.just(OnlyOwnedCollectionContentDeleted())
            }.doOnError { EraseCollectionException("Error while erasing collection") }

    /**
     * Single.zip waits for both lookups and fails if either one fails. The union drops duplicates,
     * so root ids [a, b] and folder ids [b, c] give [a, b, c].
     */
    private fun idsOfAllDocumentsFromCollection(collectionId: String): Single<List<String>> {
        val documentIdsInRoot: Single<List<String>> = idsOfDocumentsInCollectionRoot(collectionId)
        val documentIdsInFolders: Single<List<String>> =
            idsOfDocumentsInFoldersOfCollection(collectionId)

        return Single.zip(
            documentIdsInRoot, documentIdsInFolders,
            BiFunction<List<String>, List<String>, Set<String>> { docsInRoot, docsInFolder ->
                docsInRoot union docsInFolder
            })
            .map(Set<String>::toList)
    }

    /**
     * Flattens the cached root documents of the collection into their ids.
     */
    private fun idsOfDocumentsInCollectionRoot(collectionId: String): Single<List<String>> =
        documentCache.getDocumentsFromCollection(collectionId)
            .flatMap { Observable.fromIterable(it) }
            .map(DocumentDataEntity::documentId)
            .toList()
            .doOnError { Observable.error<Exception>(Exception("Error while retrieving docIds from root collection.")) }

    /**
     * Walks every folder of the collection and flattens the documents of each folder into one id
     * list. A folder without documents adds nothing.
     */
    private fun idsOfDocumentsInFoldersOfCollection(collectionId: String): Single<List<String>> =
        folderCache.getAllFoldersInCollection(collectionId)
            .flatMap { Observable.fromIterable(it) }
            .map { it.folderId }
            .flatMap { folderCache.getAllDocumentsInFolder(it) }
            .flatMap { Observable.fromIterable(it) }
            .map { it.documentId }
            .toList()
            .doOnError { Observable.error<Exception>(Exception("Error while retrieving docIds from folders.")) }

    /**
     * Keeps each folder of the collection whose id is absent from foldersNotDeleted. If the cache
     * lookup fails, it yields an empty list, so no folder is removed.
     */
    private fun idsOfEmptyFoldersInCollection(
        collectionId: String,
        eraseResponse: EraseResponse
    ): Single<List<String>> =
        folderCache.getAllFoldersInCollection(collectionId)
            .flatMap { Observable.fromIterable(it) }
            .map(FolderDataEntity::folderId)
            .filter { folderId -> isFolderDeleted(eraseResponse, folderId) }
            .toList()
            .onErrorReturn { emptyList() }

    private fun deleteCollectionBy(collectionId: String) =
        collectionCache.delete(collectionId)

    /**
     * Removes the document rows in one batch, then clears the upload entry, download entry and
     * stored files for each id. An empty list leads to no per-document work.
     */
    private fun deleteDocumentsBy(documentIds: List<String>) {
        documentCache.deleteDocumentsBy(documentIds)

        documentIds.forEach { documentId ->
            uploadCache.deleteBy(documentId)
            downloadCache.deleteById(documentId)
            fileDataUtils.deleteDocumentFilesWith(documentId)
        }
    }

    /**
     * True only when the server reported neither documents nor folders as left in place.
     */
    private fun getContainsOnlyOwnedDocuments(response: EraseResponse) =
        response.documentsNotDeleted.isEmpty() && response.foldersNotDeleted.isEmpty()

    /**
     * A document counts as deleted whenever the server did not list it as kept, including ids the
     * response never mentions.
     */
    private fun isDocumentDeleted(response: EraseResponse, documentId: String): Boolean =
        response.documentsNotDeleted.contains(documentId).not()

    private fun isFolderDeleted(
        response: EraseResponse,
        folderId: String
    ): Boolean = response.foldersNotDeleted.contains(folderId).not()
}
