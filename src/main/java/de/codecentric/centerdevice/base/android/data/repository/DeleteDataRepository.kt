/*
 * A single class serves the collection, document and folder delete repositories. Each call goes to
 * a store newly created by the matching one of three factories. Only deleteDocumentsList
 * transforms its result, through DocumentDomainMapper. Every other method returns the store's
 * Observable unchanged, so its values and errors come straight from the store.
 */
package de.codecentric.centerdevice.base.android.data.repository

import de.codecentric.centerdevice.base.android.data.repository.deletedatasource.DeleteDocumentDataStoreFactory
import de.codecentric.centerdevice.base.android.data.repository.deletedatasource.collection.DeleteCollectionDataStoreFactory
import de.codecentric.centerdevice.base.android.data.repository.deletedatasource.folder.DeleteFolderDataStoreFactory
import de.codecentric.centerdevice.base.android.data.repository.domainmappers.DocumentDomainMapper
import de.codecentric.centerdevice.base.android.domain.model.DeleteResponseDomain
import de.codecentric.centerdevice.base.android.domain.model.collection.CollectionDeletionStatus
import de.codecentric.centerdevice.base.android.domain.model.folder.FolderDeletionStatus
import de.codecentric.centerdevice.base.android.domain.repository.DeleteCollectionRepository
import de.codecentric.centerdevice.base.android.domain.repository.DeleteDocumentRepository
import de.codecentric.centerdevice.base.android.domain.repository.DeleteFolderRepository

import io.reactivex.Observable

class DeleteDataRepository constructor(
  private val collectionDSFactory: DeleteCollectionDataStoreFactory,
  private val deleteDocumentDSFactory: DeleteDocumentDataStoreFactory,
  private val deleteFolderDSFactory: DeleteFolderDataStoreFactory,
  private val mapper: DocumentDomainMapper
) :
  DeleteCollectionRepository, DeleteDocumentRepository, DeleteFolderRepository {

  /**
   * The emitted Int is passed on unchanged, and its meaning is set by the store.
   */
  override fun deleteAllLocalDocuments(): Observable<Int> {
    return deleteDocumentDSFactory.create().deleteAllLocalDocuments()
  }

  override fun deleteDocumentsListLocally(documentIds: List<String>): Observable<List<String>> {
    // The interface name says "Documents" while the store method says "DocumentList". Both take
    // the same id list and emit a list of ids.
    return deleteDocumentDSFactory.create().deleteDocumentListLocally(documentIds)
  }

  override fun deleteDocumentLocally(documentId: String): Observable<String> {
    return deleteDocumentDSFactory.create().deleteDocumentLocally(documentId)
  }

  override fun deleteDocument(documentId: String): Observable<String> {
    return deleteDocumentDSFactory.create().deleteDocument(documentId)
  }

  /**
   * This is the only method that maps. Each emitted store response becomes a DeleteResponseDomain.
   */
  override fun deleteDocumentsList(documentIds: List<String>): Observable<DeleteResponseDomain> {
    return deleteDocumentDSFactory.create().deleteDocumentList(documentIds)
      .map { mapper.transformDeleteResponse(it) }
  }

  /**
   * Erase and delete use the same collection store. Erase emits a CollectionDeletionStatus, while
   * delete emits a String.
   */
  override fun eraseCollection(collectionId: String): Observable<CollectionDeletionStatus> {
    return collectionDSFactory.create().eraseCollection(collectionId)
  }

  override fun deleteCollection(collectionId: String): Observable<String> {
    return collectionDSFactory.create().deleteCollection(collectionId)
  }

  /**
   * This mirrors the collection pair: eraseFolder emits a FolderDeletionStatus, while deleteFolder
   * emits a String from the same store.
   */
  override fun eraseFolder(folderId: String): Observable<FolderDeletionStatus> {
    return deleteFolderDSFactory.create().eraseFolder(folderId)
  }

  override fun deleteFolder(folderId: String): Observable<String> {
    return deleteFolderDSFactory.create().deleteFolder(folderId)
  }
}
