/*
 * Stores a public link from a REST response in the tenant cache and attaches it to the document,
 * collection or folder it belongs to. invoke picks the owner. The matching save helper looks that
 * owner up, builds or reuses the link row through toPublicLinkEntity, assigns it to the owner and
 * updates the owner. All database work runs synchronously during invoke, so the returned
 * Observable only carries a result or error that is already computed.
 */
package de.codecentric.centerdevice.base.android.data.cache.publiclinkcache.savePublicLink

import de.codecentric.centerdevice.base.android.data.cache.database.TenantStore
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.CollectionDataEntity
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.DocumentDataEntity
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.FolderDataEntity
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.PublicLinkDataEntity
import de.codecentric.centerdevice.base.android.data.cache.publiclinkcache.SavePublicLinkNonExistingCollectionException
import de.codecentric.centerdevice.base.android.data.cache.publiclinkcache.SavePublicLinkNonExistingDocumentException
import de.codecentric.centerdevice.base.android.data.cache.publiclinkcache.SavePublicLinkNonExistingFolderException
import de.codecentric.centerdevice.base.android.data.net.restresponses.PublicLinkResponse

import io.reactivex.Observable

class SavePublicLinkCommand constructor(private val store: TenantStore) {

    /**
     * Blocking view of the tenant store, shared by the select, insert and update calls below.
     * getOrNull instead queries store.store directly.
     */
    private val blockingTenantStore = store.store.toBlocking()

    /**
     * The owner is chosen in the order document, collection, folder, so a response with both
     * documentId "d1" and folder "f1" attaches only to document d1. A missing owner row yields the
     * matching typed error before any link row is created. A response naming no owner yields a
     * plain Throwable.
     */
    operator fun invoke(publicLink: PublicLinkResponse): Observable<PublicLinkDataEntity> {
        if (publicLink.documentId != null) {
            if (!saveDocumentPublicLink(publicLink)) {
                return Observable.error(SavePublicLinkNonExistingDocumentException("Non existing document"))
            }
        } else if (publicLink.collection != null) {
            if (!saveCollectionPublicLink(publicLink)) {
                return Observable.error(SavePublicLinkNonExistingCollectionException("Non existing collection"))
            }
        } else if (publicLink.folder != null) {
            if (!saveFolderPublicLink(publicLink)) {
                return Observable.error(SavePublicLinkNonExistingFolderException("Non existing folder"))
            }
        } else {
            return Observable.error(Throwable("Non existing document"))
        }

        // By now the helper has already inserted or found the link row, so this lookup returns
        // that row instead of inserting a second one.
        return Observable.just(savePublicLinkEntity(publicLink.id))
    }

    /**
     * Save public link of folder.
     * @param response The public link
     * @return false if the folder of the link does not exist
     */
    private fun saveFolderPublicLink(response: PublicLinkResponse): Boolean {
        val folderData = blockingTenantStore.select(FolderDataEntity::class)
            .where(FolderDataEntity.FOLDER_ID.eq(response.folder))
            .get().firstOrNull()

        if (folderData != null) {
            folderData.link = toPublicLinkEntity(response)
            blockingTenantStore.update(folderData)
            return true
        } else {
            return false
        }
    }

    private fun saveDocumentPublicLink(response: PublicLinkResponse): Boolean {
        val documentData = blockingTenantStore.select(DocumentDataEntity::class)
            .where(DocumentDataEntity.DOCUMENT_ID.eq(response.documentId))
            .get().firstOrNull()

        if (documentData != null) {
            documentData.publicLink = toPublicLinkEntity(response)
            blockingTenantStore.update(documentData)
            return true
        } else {
            return false
        }

    }

    private fun saveCollectionPublicLink(response: PublicLinkResponse): Boolean {
        val collectionData = blockingTenantStore.select(CollectionDataEntity::class)
            .where(CollectionDataEntity.COLLECTION_ID.eq(response.collection))
            .get().firstOrNull()

        if (collectionData != null) {
            collectionData.link = toPublicLinkEntity(response)
            blockingTenantStore.update(collectionData)
            return true
        } else {
            return false
        }
    }

    /**
     * Get-or-insert keyed on publicLinkId. A new row carries only its id, and later calls with the
     * same id return the existing row, so repeated saves of one link reuse a single row.
     */
    private fun savePublicLinkEntity(publicLinkId: String): PublicLinkDataEntity {
        val dbPublicLink = getOrNull(publicLinkId) ?: blockingTenantStore.insert(
            PublicLinkDataEntity().apply {
                this.publicLinkId = publicLinkId
            })
        return dbPublicLink
    }

    private fun getOrNull(publicLinkId: String): PublicLinkDataEntity? {
        return store.store
            .select(PublicLinkDataEntity::class)
            .where(PublicLinkDataEntity.PUBLIC_LINK_ID.eq(publicLinkId))
            .get().firstOrNull()
    }

    /**
     * Copies the response values onto the cached link entity and returns it for the caller to
     * assign to an owner; it never calls update on the link itself. A missing downloads or
     * maxDownloads value becomes 0. When accessControl is null, the view-only flag, download
     * limit, password and expiry keep whatever the row already held.
     */
    private fun toPublicLinkEntity(response: PublicLinkResponse): PublicLinkDataEntity {

        val persistedPublicLinkEntity = savePublicLinkEntity(response.id)

        persistedPublicLinkEntity.webUrl = response.web
        persistedPublicLinkEntity.restUrl = response.rest
        persistedPublicLinkEntity.numDownloads = response.downloads?.toInt() ?: 0

        if (response.accessControl != null) {
            persistedPublicLinkEntity.viewOnly = response.accessControl.viewOnly
            persistedPublicLinkEntity.maxDownloads = response.accessControl.maxDownloads?.toInt() ?: 0
            persistedPublicLinkEntity.password = response.accessControl.password
            persistedPublicLinkEntity.expiryDate = response.accessControl.expiryDate
        }

        return persistedPublicLinkEntity
    }
}
