/*
 * Removes a cached public link. It first clears the reference held by the link's owner, which is a
 * collection, folder or document, and then deletes the link row itself by its id. The owner update
 * runs synchronously on the blocking store while invoke executes. The row deletion is returned as
 * an Observable from the reactive store, so callers read the deletion count from that stream.
 */
package de.codecentric.centerdevice.base.android.data.cache.publiclinkcache.deletePublicLink

import de.codecentric.centerdevice.base.android.data.cache.database.TenantStore
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.CollectionDataEntity
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.DocumentDataEntity
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.FolderDataEntity
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.PublicLinkDataEntity

import io.reactivex.Observable

class DeletePublicLinkCommand(private val store: TenantStore) {

    /**
     * Only the first non-null owner is handled, checked in the order collection, folder, document.
     * A link with none of them goes straight to the row deletion. Owners are cleared before the
     * delete, so no owner row is left pointing at the removed link.
     */
    operator fun invoke(publicLink: PublicLinkDataEntity): Observable<Int> {

        if (publicLink.collection != null) {
            deleteCollectionsPublicLink(publicLink.collection!!.collectionId)
        } else if (publicLink.folder != null) {
            deleteFoldersPublicLink(publicLink.folder!!.folderId)
        } else if (publicLink.document != null) {
            deleteDocumentsPublicLink(publicLink.document!!.documentId)
        }

        return deletePublicLinkEntry(publicLink.publicLinkId)
    }

    /**
     * A folder id that matches no cached row is ignored and nothing is updated. The collection and
     * document helpers below behave the same way.
     */
    private fun deleteFoldersPublicLink(folderId: String) {

        val folder = store.store.toBlocking().select(FolderDataEntity::class)
            .where(FolderDataEntity.FOLDER_ID.eq(folderId))
            .get().firstOrNull()

        if (folder != null) {
            folder.link = null
            store.store.toBlocking().update(folder)
        }
    }

    private fun deleteCollectionsPublicLink(collectionId: String) {

        val collection = store.store.toBlocking().select(CollectionDataEntity::class)
            .where(CollectionDataEntity.COLLECTION_ID.eq(collectionId))
            .get().firstOrNull()

        if (collection != null) {
            collection.link = null
            store.store.toBlocking().update(collection)
        }
    }

    private fun deleteDocumentsPublicLink(documentId: String) {

        val persistedDocument = store.store.toBlocking().select(DocumentDataEntity::class)
            .where(DocumentDataEntity.DOCUMENT_ID.eq(documentId))
            .get().firstOrNull()

        if (persistedDocument != null) {
            persistedDocument.publicLink = null
            store.store.toBlocking().update(persistedDocument)
        }
    }

    /**
     * Emits the number of rows the delete removed, for example 0 when no row has the given id.
     */
    private fun deletePublicLinkEntry(publicLinkId: String): Observable<Int> {
        return store.store
            .delete(PublicLinkDataEntity::class)
            .where(PublicLinkDataEntity.PUBLIC_LINK_ID.eq(publicLinkId))
            .get().single().toObservable()
    }
}
