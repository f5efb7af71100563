/*
 * Serves folder reads from the local FolderCache and turns every write (adding or removing
 * documents, creating, renaming, sharing or unsharing folders) into an error stream, so the app
 * keeps working read-only without a network. Each read hands its arguments straight to the cache
 * and returns the cache's stream unchanged. Each write builds an error Observable or Single and
 * leaves the cache untouched; the error only reaches callers once they subscribe, not when the
 * method is called.
 */
package de.codecentric.centerdevice.base.android.data.repository.folderdatastore

import de.codecentric.centerdevice.base.android.data.cache.database.tenant.DocumentDataEntity
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.FolderDataEntity
import de.codecentric.centerdevice.base.android.data.cache.foldercache.FolderCache
import de.codecentric.centerdevice.base.android.data.exception.CreateFolderWhileOfflineException
import de.codecentric.centerdevice.base.android.data.exception.RenameFolderWhileOfflineException
import de.codecentric.centerdevice.base.android.data.exception.ShareFolderWhileOfflineException
import de.codecentric.centerdevice.base.android.data.exception.UnShareFolderWhileOfflineException
import de.codecentric.centerdevice.base.android.domain.model.SortCriteria
import de.codecentric.centerdevice.base.android.domain.model.folder.FolderShareStatus
import de.codecentric.centerdevice.base.android.domain.model.folder.FolderUnShareStatus
import de.codecentric.centerdevice.base.android.domain.model.folder.ShareFolderDomainRequest
import de.codecentric.centerdevice.base.android.domain.model.folder.UnShareFolderDomainRequest
import io.reactivex.Observable
import io.reactivex.Single
import kotlin.NotImplementedError
import kotlin.Pair

/**
 * Holds no state besides the cache it is given; FolderDataStoreFactory builds one whenever the
 * network is reported unavailable.
 */
class DbFolderDataStore(private val cache: FolderCache) :
        FolderDataStore {

    override fun getFolderDocuments(folderId: String,
                                    offset: Int,
                                    limit: Int,
                                    sortCriteria: SortCriteria): Observable<List<DocumentDataEntity>> {
        // Offset, limit and sort order are passed on as they are, so paging behaves exactly as the
        // cache's query does.
        return cache.getDocumentsInFolder(folderId, offset, limit, sortCriteria)
    }

    override fun addDocumentsToFolder(folderId: String, documentIds: List<String>): Single<List<String>> {
        // A plain Exception is used here and in removeDocumentsFromFolder, while the folder
        // operations below use dedicated offline exception types, so only these two can't be told
        // apart by type.
        return Single.error(Exception("Can't add to folder while offline."))
    }

    override fun removeDocumentsFromFolder(folderId: String, documentIds: List<String>, permanent: Boolean)
            : Single<List<String>> {
        return Single.error(Exception("Can't remove from folder while offline."))
    }

    override fun createFolder(folderName: String, collectionId: String, parentId: String):
            Observable<FolderDataEntity> {
        // The folder is never created locally either, so a later read from the cache will not show
        // it.
        return Observable.error(
            CreateFolderWhileOfflineException(
                "You can't createLink folder while in a offline mode.")
        )
    }

    override fun getFolders(collectionId: String): Observable<List<FolderDataEntity>> {
        // Returns only folders at the top of the collection; their subfolders come through
        // getNestedFolders.
        return cache.getFoldersInCollectionRoot(collectionId)
    }

    override fun getSharedFolders(): Observable<List<FolderDataEntity>> {
        return cache.getSharedFolders()
    }

    override fun getNestedFolders(rootFolderId: String): Observable<List<FolderDataEntity>> {
        return cache.getFoldersInFolder(rootFolderId)
    }

    override fun renameFolder(folderId: String, newFolderName: String): Observable<Pair<String, String>> {
        return Observable.error(
            RenameFolderWhileOfflineException(
                "You can't rename folder while offline."
            )
        )
    }

    override fun shareFolder(shareFolderRequest: ShareFolderDomainRequest): Observable<FolderShareStatus> =
            Observable.error(ShareFolderWhileOfflineException("You can't share folder while offline."))

    override fun unShareFolder(unShareFolderRequest: UnShareFolderDomainRequest): Observable<FolderUnShareStatus> =
            Observable.error(UnShareFolderWhileOfflineException("You can't unshare folder while offline."))

    override fun getFolderBy(folderId: String): Observable<FolderDataEntity> {
        return cache.getBy(folderId)
    }

    override fun searchFolders(text: String): Observable<List<FolderDataEntity>> {
        return Observable.error(NotImplementedError("Implement searchFolders at ${DbFolderDataStore::class.java.simpleName}"))
    }

    override fun getFoldersByIds(collectionId: String, folderIds: String): Observable<List<FolderDataEntity>> {
        // Splits on every comma with no trimming, so "a,b" becomes ["a", "b"] and "a, b" becomes
        // ["a", " b"] with the space kept in the second id.
        val splitFolderIds: List<String> = folderIds.split(",")
        return cache.getAllFoldersBy(splitFolderIds)
    }

}
