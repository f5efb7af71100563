/*
 * Erases or deletes a folder on the server and then mirrors the outcome in the local caches.
 * FolderErrorManager checks the server response first. For erase, the EraseResponse lists the
 * documents and folders that were not deleted, and those lists decide which local entries are
 * removed. Documents are cleared from the document, upload and download caches and from file
 * storage before folder entries are removed, because Observable.concat starts each step only after
 * the previous one completes.
 */
package de.codecentric.centerdevice.base.android.data.repository.deletedatasource.folder

import de.codecentric.centerdevice.base.android.data.cache.database.tenant.DocumentDataEntity
import de.codecentric.centerdevice.base.android.data.cache.documentcache.DocumentCache
import de.codecentric.centerdevice.base.android.data.cache.downloadscache.DownloadCache
import de.codecentric.centerdevice.base.android.data.cache.foldercache.FolderCache
import de.codecentric.centerdevice.base.android.data.cache.uploadcache.UploadCache
import de.codecentric.centerdevice.base.android.data.exception.EraseFolderException
import de.codecentric.centerdevice.base.android.data.net.apiservices.FolderApiService
import de.codecentric.centerdevice.base.android.data.net.restresponses.collectionResponse.EraseResponse
import de.codecentric.centerdevice.base.android.data.repository.folderdatastore.FolderErrorManager
import de.codecentric.centerdevice.base.android.data.utils.FileDataUtils
import de.codecentric.centerdevice.base.android.domain.model.folder.AllFolderContentDeleted
import de.codecentric.centerdevice.base.android.domain.model.folder.FolderDeletionStatus
import de.codecentric.centerdevice.base.android.domain.model.folder.OnlyOwnedFolderContentDeleted
import io.reactivex.Observable

/**
 * True only when the server left nothing behind. In that case the folder itself is also removed
 * locally; otherwise only owned content is.
 */
val EraseResponse.containsOnlyOwnedDocuments
    get() = this.documentsNotDeleted.isEmpty() && this.foldersNotDeleted.isEmpty()

/**
 * Any id not listed as not deleted counts as deleted. With documentsNotDeleted = ["a"], "a" gives
 * false and "b" gives true.
 */
fun EraseResponse.isDocumentDeleted(documentId: String) = !this.documentsNotDeleted
        .contains(documentId)

fun EraseResponse.isFolderDeleted(folderId: String) = !this.foldersNotDeleted
        .contains(folderId)

class RemoteDeleteFolderDataStore(
    private val service: FolderApiService,
    private val errorManager: FolderErrorManager,
    private val documentCache: DocumentCache,
    private val downloadCache: DownloadCache,
    private val uploadCache: UploadCache,
    private val folderCache: FolderCache,
    private val fileDataUtils: FileDataUtils
) : DeleteFolderDataStore {

    // The local folder entry is removed only after the validator emits. A validation error ends
    // the stream before folderCache.delete, so the cache stays untouched. The emitted String is
    // whatever the validator passed on.
    override fun deleteFolder(folderId: String): Observable<String> =
            service.deleteFolder(folderId).flatMap { errorManager.validateDeleteFolderResponse(it, folderId) }
                    .flatMap {
                        folderCache.delete(it)
                        Observable.just(it)
                    }

    override fun eraseFolder(folderId: String): Observable<FolderDeletionStatus> = service.eraseFolder(folderId)
            .flatMap(errorManager::validateEraseFolderResponse)
            .flatMap {
                // Example: documentsNotDeleted = ["d2"] and foldersNotDeleted = [] make
                // containsOnlyOwnedDocuments false. Every document except d2 is then cleared and
                // all descendant folders are removed, but the root folder entry stays.
                if (it.containsOnlyOwnedDocuments) deleteFolderAndAllItsContent(folderId, it)
                else deleteOnlyOwnedContentInFolder(folderId, it)
            }


    // Each of the three inner streams emits a single true after its toList completes, so concat
    // yields three values. takeLast(1) waits for all three to finish and keeps one, which is then
    // replaced by the status object.
    private fun deleteOnlyOwnedContentInFolder(folderId: String, response: EraseResponse): Observable<OnlyOwnedFolderContentDeleted> =
            Observable.concat(
                    deleteDocumentsInFolder(folderId, response),
                    deleteDocumentsInFolderRoot(folderId, response),
                    deleteDescendantFolders(folderId, response))
                    .takeLast(1)
                    .flatMap { Observable.just(OnlyOwnedFolderContentDeleted(folderId)) }
                    .doOnError { EraseFolderException("Error while erasing collection") }


    // Same sequence as the owned-only variant, but the last step also drops the root folder entry.
    private fun deleteFolderAndAllItsContent(folderId: String, response: EraseResponse): Observable<AllFolderContentDeleted> =
            Observable.concat(
                    deleteDocumentsInFolder(folderId, response),
                    deleteDocumentsInFolderRoot(folderId, response),
                    deleteRootAndDescendantFolders(folderId, response))
                    .takeLast(1)
                    .flatMap { Observable.just(AllFolderContentDeleted(folderId)) }
                    .doOnError { EraseFolderException("Error while erasing collection") }


    // Covers documents stored directly in the folder, with documents the server reported as kept
    // filtered out. toList emits even when nothing matches, so deleteDocumentsBy may run with an
    // empty list.
    private fun deleteDocumentsInFolderRoot(folderId: String, response: EraseResponse): Observable<Boolean> =
            folderCache.getAllDocumentsInFolder(folderId)
                    .flatMap { Observable.fromIterable(it) }
                    .map(DocumentDataEntity::documentId)
                    .filter { response.isDocumentDeleted(it) }
                    .toList().toObservable()
                    .flatMap { deleteDocumentsBy(it)
                        Observable.just(true)
                    }

    private fun deleteRootAndDescendantFolders(folderId: String, response: EraseResponse): Observable<Boolean> =
            folderCache.getDescendantFoldersInFolder(folderId)
                    .flatMap { Observable.fromIterable(it) }
                    .filter { response.isFolderDeleted(it) }
                    .toList().toObservable()
                    .flatMap {
                        // Here it is the filtered list of descendant folder ids; the root folderId
                        // is removed afterwards in its own call.
                        folderCache.delete(it)
                        folderCache.delete(folderId)
                        Observable.just(true)
                    }

    private fun deleteDescendantFolders(folderId: String, response: EraseResponse): Observable<Boolean> =
            folderCache.getDescendantFoldersInFolder(folderId)
                    .flatMap { Observable.fromIterable(it) }
                    .filter { response.isFolderDeleted(it) }
                    .toList().toObservable()
                    .flatMap {
                        folderCache.delete(it)
                        Observable.just(true)
                    }

    // Collects the documents of every descendant folder, using the folder list as it stands before
    // the later concat steps remove any folder entries.
    private fun deleteDocumentsInFolder(folderId: String, response: EraseResponse): Observable<Boolean> =
            folderCache.getDescendantFoldersInFolder(folderId)
                    .flatMap { Observable.fromIterable(it) }
                    .flatMap { folderCache.getAllDocumentsInFolder(it) }
                    .flatMap { Observable.fromIterable(it) }
                    .map(DocumentDataEntity::documentId)
                    .filter { response.isDocumentDeleted(it) }
                    .toList().toObservable()
                    .flatMap { deleteDocumentsBy(it)
                        Observable.just(true)
                    }


    private fun deleteDocumentsBy(list: List<String>)
    {
        // Removes the ids from the document cache as one batch, then removes each id's upload and
        // download records and stored files. An empty list makes the loop do nothing.
        documentCache.deleteDocumentsBy(list)
        list.forEach{
            uploadCache.deleteBy(it)
            downloadCache.deleteById(it)
            fileDataUtils.deleteDocumentFilesWith(it) }
    }

}
