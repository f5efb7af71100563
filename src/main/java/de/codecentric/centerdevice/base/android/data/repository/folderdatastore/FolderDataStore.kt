/*
 * Declares the folder operations that callers use no matter where the data comes from, with
 * RestFolderDataStore and DbFolderDataStore as the two implementations that FolderDataStoreFactory
 * picks between. Reads and folder changes return RxJava Observables. Adding and removing documents
 * return a Single that carries a list of ids. Callers are expected to get an instance from the
 * factory for each use, because the store they get depends on connectivity at that moment.
 */
package de.codecentric.centerdevice.base.android.data.repository.folderdatastore

import de.codecentric.centerdevice.base.android.data.cache.database.tenant.DocumentDataEntity
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.FolderDataEntity
import de.codecentric.centerdevice.base.android.domain.model.SortCriteria
import de.codecentric.centerdevice.base.android.domain.model.folder.FolderShareStatus
import de.codecentric.centerdevice.base.android.domain.model.folder.FolderUnShareStatus
import de.codecentric.centerdevice.base.android.domain.model.folder.ShareFolderDomainRequest
import de.codecentric.centerdevice.base.android.domain.model.folder.UnShareFolderDomainRequest
import io.reactivex.Observable
import io.reactivex.Single
import kotlin.Pair

interface FolderDataStore {

    fun getFolders(collectionId: String): Observable<List<FolderDataEntity>>
    fun getSharedFolders(): Observable<List<FolderDataEntity>>
    fun getNestedFolders(rootFolderId: String): Observable<List<FolderDataEntity>>
    /**
     * Offset and limit page through the folder's documents in the order set by sortCriteria.
     */
    fun getFolderDocuments(folderId: String, offset: Int, limit: Int, sortCriteria: SortCriteria):
            Observable<List<DocumentDataEntity>>

    fun addDocumentsToFolder(folderId: String, documentIds: List<String>): Single<List<String>>
    /**
     * The permanent flag is part of the contract; DbFolderDataStore ignores it and always fails.
     */
    fun removeDocumentsFromFolder(folderId: String, documentIds: List<String>, permanent: Boolean)
            : Single<List<String>>

    fun createFolder(folderName: String, collectionId: String, parentId: String):
            Observable<FolderDataEntity>

    fun renameFolder(folderId: String, newFolderName: String): Observable<Pair<String, String>>
    fun shareFolder(shareFolderRequest: ShareFolderDomainRequest): Observable<FolderShareStatus>
    fun unShareFolder(unShareFolderRequest: UnShareFolderDomainRequest): Observable<FolderUnShareStatus>
    fun getFolderBy(folderId: String): Observable<FolderDataEntity>
    fun searchFolders(text: String): Observable<List<FolderDataEntity>>
    /**
     * All the ids are packed into one comma-separated string; DbFolderDataStore splits it on
     * commas before it looks them up.
     */
    fun getFoldersByIds(collectionId: String, folderIds: String): Observable<List<FolderDataEntity>>
}
