/*
 * Declares the folder cache on top of BaseCache, with folder entities as the stored type and
 * folder responses as the input type. Reads return RxJava Observables of stored folder or document
 * entities. Writes that change a folder's documents, delete folders or share a folder return
 * nothing. renameFolder is the only write that returns an Observable, in its case of a string
 * pair.
 */
package de.codecentric.centerdevice.base.android.data.cache.foldercache

import de.codecentric.centerdevice.base.android.data.cache.BaseCache
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.DocumentDataEntity
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.FolderDataEntity
import de.codecentric.centerdevice.base.android.data.net.restresponses.documentResponse.DocumentResponse
import de.codecentric.centerdevice.base.android.data.net.restresponses.folder.FolderResponse
import de.codecentric.centerdevice.base.android.domain.model.SortCriteria
import io.reactivex.Observable

interface FolderCache : BaseCache<FolderDataEntity, FolderResponse> {

    fun getAllFoldersInCollection(collectionId: String): Observable<List<FolderDataEntity>>

    fun getFoldersInCollectionRoot(collectionId: String): Observable<List<FolderDataEntity>>

    fun getFoldersInFolder(folderId: String): Observable<List<FolderDataEntity>>

    /**
     * The only read that returns folder IDs rather than entities.
     */
    fun getDescendantFoldersInFolder(folderId: String): Observable<List<String>>

    /**
     * offset and limit select one page of the folder's documents.
     */
    fun getDocumentsInFolder(folderId: String, offset : Int, limit : Int, sortCriteria: SortCriteria): Observable<List<DocumentDataEntity>>

    /**
     * Unlike getDocumentsInFolder, this takes no offset, limit or sort order, so it covers the
     * whole folder.
     */
    fun getAllDocumentsInFolder(folderId : String): Observable<List<DocumentDataEntity>>

    fun getSharedFolders(): Observable<List<FolderDataEntity>>

    fun getAllFoldersBy(folderIds : List<String>): Observable<List<FolderDataEntity>>

    fun putFolderDocuments(folderId: String, documents : List<DocumentResponse>)

    fun addDocumentsToFolder(folderId: String, documentIds : List<String>)

    fun removeDocumentsFromFolder(folderId: String, documentIds : List<String>)

    fun delete(folderId: String)

    /**
     * Overload of delete that takes several folder IDs at once.
     */
    fun delete(folderIds: List<String>)

    fun renameFolder(folderId: String, name: String): Observable<out Pair<String, String>>

    fun shareFolder(folderId: String, groups: List<String>, users: List<String>)
}
