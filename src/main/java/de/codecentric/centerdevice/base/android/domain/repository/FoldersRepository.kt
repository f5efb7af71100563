/*
 * Declares the Rx contract for folders: listing child or nested folders, lookup by id, shared
 * folders, search, paged document listings, renaming, membership changes, sharing, unsharing and
 * creation. addToFolder and removeFromFolder return Single; every other call returns Observable.
 * removeFromFolder is the only call that takes an isLocal flag.
 */
package de.codecentric.centerdevice.base.android.domain.repository

import de.codecentric.centerdevice.base.android.domain.model.DocumentDomain
import de.codecentric.centerdevice.base.android.domain.model.FolderDomain
import de.codecentric.centerdevice.base.android.domain.model.FoldersSearchDomain
import de.codecentric.centerdevice.base.android.domain.model.SortCriteria
import de.codecentric.centerdevice.base.android.domain.model.folder.FolderShareStatus
import de.codecentric.centerdevice.base.android.domain.model.folder.FolderUnShareStatus
import de.codecentric.centerdevice.base.android.domain.model.folder.SearchFolderRequestDomain
import de.codecentric.centerdevice.base.android.domain.model.folder.ShareFolderDomainRequest
import de.codecentric.centerdevice.base.android.domain.model.folder.UnShareFolderDomainRequest

import io.reactivex.Observable
import io.reactivex.Single

interface FoldersRepository {
    fun getFolders(folderId: String): Observable<List<FolderDomain>>

    fun getNestedFolders(folderId: String): Observable<List<FolderDomain>>

    /**
     * folderIds is one String, not a list, unlike the id lists taken elsewhere in these
     * repositories.
     */
    fun getFoldersByIds(parentFolderId: String, folderIds: String): Observable<List<FolderDomain>>

    fun getFolderDetailsBy(folderId: String): Observable<FolderDomain>

    /**
     * Takes no arguments, unlike the other folder listings, which all need a folder id.
     */
    fun getSharedFolders(): Observable<List<FolderDomain>>

    /**
     * Search emits one FoldersSearchDomain rather than a plain list.
     */
    fun searchFolders(request: SearchFolderRequestDomain): Observable<FoldersSearchDomain>

    /**
     * Uses the same offset, limit and sortCriteria paging shape as the collection and document
     * listings.
     */
    fun getDocumentsInFolder(folderId: String, offset: Int, limit: Int, sortCriteria: SortCriteria):
        Observable<List<DocumentDomain>>

    /**
     * Emits a pair of strings, as renameCollection does.
     */
    fun renameFolder(folderId: String, name: String): Observable<Pair<String, String>>

    fun addToFolder(folderId: String, documentIds: List<String>): Single<List<String>>

    /**
     * isLocal is handed to the implementation, and addToFolder has no such flag.
     */
    fun removeFromFolder(folderId: String, documentIds: List<String>, isLocal: Boolean):
        Single<List<String>>

    /**
     * Sharing and unsharing each take one request object and report a status.
     */
    fun shareFolder(request: ShareFolderDomainRequest): Observable<FolderShareStatus>

    fun unShareFolder(request: UnShareFolderDomainRequest): Observable<FolderUnShareStatus>

    /**
     * Needs both a parent folder id and a group id.
     */
    fun createFolder(name: String, parentFolderId: String, groupId: String): Observable<FolderDomain>
}
