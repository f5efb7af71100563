/*
 * Implements the folders repository on top of folder data stores. Each method creates a store from
 * the factory and calls one store operation. Results that hold folder or document entities go
 * through the mapper, while share, unshare, rename and add/remove calls return the store's stream
 * as is. Paged document listing is checked before any store is created, and search results get the
 * caller's request identifier attached.
 */
package de.codecentric.centerdevice.base.android.data.repository

import de.codecentric.centerdevice.base.android.data.repository.domainmappers.FolderDomainMapper
import de.codecentric.centerdevice.base.android.data.repository.folderdatastore.FolderDataStoreFactory
import de.codecentric.centerdevice.base.android.domain.model.DocumentDomain
import de.codecentric.centerdevice.base.android.domain.model.FolderDomain
import de.codecentric.centerdevice.base.android.domain.model.FoldersSearchDomain
import de.codecentric.centerdevice.base.android.domain.model.SortCriteria
import de.codecentric.centerdevice.base.android.domain.model.folder.FolderShareStatus
import de.codecentric.centerdevice.base.android.domain.model.folder.FolderUnShareStatus
import de.codecentric.centerdevice.base.android.domain.model.folder.SearchFolderRequestDomain
import de.codecentric.centerdevice.base.android.domain.model.folder.ShareFolderDomainRequest
import de.codecentric.centerdevice.base.android.domain.model.folder.UnShareFolderDomainRequest
import de.codecentric.centerdevice.base.android.domain.repository.FoldersRepository
import io.reactivex.Observable
import io.reactivex.Single
import kotlin.Pair

class FolderDataRepository(
        private val factory: FolderDataStoreFactory,
        private val mapper: FolderDomainMapper
) : FoldersRepository {

    /**
     * Both membership calls forward the ids to the store and return its Single unmapped. The
     * recursive flag is passed through without being read here.
     */
    override fun addToFolder(folderId: String, documentIds: List<String>): Single<List<String>> {
        return factory.create().addDocumentsToFolder(folderId, documentIds)
    }

    override fun removeFromFolder(folderId: String, documentIds: List<String>, recursive: Boolean): Single<List<String>> {
        return factory.create().removeDocumentsFromFolder(folderId, documentIds, recursive)
    }

    override fun getSharedFolders(): Observable<List<FolderDomain>> {
        return factory.create().getSharedFolders().map { mapper.transformFoldersToDomain(it) }
    }

    override fun getFolderDetailsBy(folderId: String): Observable<FolderDomain> {
        return factory.create().getFolderBy(folderId).map { mapper.transformFolderEntityToDomain(it) }
    }

    override fun getFolders(collectionId: String): Observable<List<FolderDomain>> {
        return factory.create().getFolders(collectionId).map { mapper.transformFoldersToDomain(it) }
    }

    /**
     * Folder ids arrive as one String rather than a list and go to the store unchanged. The
     * response is converted by the mapper's response-specific method, not by
     * transformFoldersToDomain.
     */
    override fun getFoldersByIds(collectionId: String, folderIds: String): Observable<List<FolderDomain>> {
        return factory.create().getFoldersByIds(collectionId, folderIds).map {
            mapper.transformFoldersResponseToDomain(it)
        }
    }

    override fun getNestedFolders(rootFolderId: String): Observable<List<FolderDomain>> {
        return factory.create().getNestedFolders(rootFolderId).map { mapper.transformFoldersToDomain(it) }
    }

    /**
     * Only the request text, converted with toString(), is sent to the store. The request
     * identifier is set on each mapped result so that a subscriber can match a result to the
     * request that produced it.
     */
    override fun searchFolders(request: SearchFolderRequestDomain): Observable<FoldersSearchDomain> {
        return factory.create().searchFolders(request.text.toString()).map {
            val folderResult = mapper.transformFoldersForSearchToDomain(it)
            folderResult.requestIdentifier = request.requestIdentifier
            folderResult
        }
    }

    override fun getDocumentsInFolder(folderId: String, offset: Int, rows: Int,
                                      sortCriteria: SortCriteria): Observable<List<DocumentDomain>> {
        // Offset and rows are only compared against -1. For example, offset 0 with rows -1 takes
        // the error branch, while offset -2 with rows 20 passes the check and goes to the store.
        return if (rows != -1 && offset != -1) {
            factory.create().getFolderDocuments(folderId, offset, rows, sortCriteria)
                    .map { mapper.transformSimpleList(it) }
        } else {
            // The failure is returned as an error Observable rather than thrown. Callers receive
            // it through onError when they subscribe, and no store is created in this case.
            Observable.error(IllegalArgumentException("offset or rows are inadequate"))
        }
    }

    /**
     * The new folder entity returned by the store is converted with the same mapper method that
     * getFolderDetailsBy uses.
     */
    override fun createFolder(folderName: String, collectionId: String, parentId: String): Observable<FolderDomain> {
        return factory.create().createFolder(folderName, collectionId, parentId).map {
            mapper.transformFolderEntityToDomain(it)
        }
    }

    /**
     * The store's pair of strings is returned unchanged.
     */
    override fun renameFolder(folderId: String, newFolderName: String): Observable<Pair<String, String>> {
        return factory.create().renameFolder(folderId, newFolderName)
    }

    /**
     * The share and unshare requests are already domain objects and go directly to the store. Its
     * status stream is not mapped.
     */
    override fun shareFolder(shareRequest: ShareFolderDomainRequest): Observable<FolderShareStatus> {
        return factory.create().shareFolder(shareRequest)
    }

    override fun unShareFolder(unShareRequest: UnShareFolderDomainRequest): Observable<FolderUnShareStatus> {
        return factory.create().unShareFolder(unShareRequest)
    }


}
