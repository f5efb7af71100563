/*
 * Reads and writes FolderDataEntity rows in the tenant store for other caches. Lookups by folder
 * ID return the first matching row or null. getOrCreateFolderFor builds on that lookup and inserts
 * a row holding only the ID when none matches. updateFolders uses getOrCreateFolderFor to rebuild
 * a document's folder links from a response.
 */
package de.codecentric.centerdevice.base.android.data.cache.foldercache

import de.codecentric.centerdevice.base.android.data.cache.database.TenantStore
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.DocumentDataEntity
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.FolderDataEntity
import de.codecentric.centerdevice.base.android.data.net.restresponses.documentResponse.DocumentResponse

class FolderCacheHelper(
        private val tenantStore: TenantStore
) {

    fun save(folder: FolderDataEntity) {
        // Blocking upsert, which inserts the folder or updates the stored row.
        tenantStore.store.toBlocking().upsert(folder)
    }

    /**
     * Runs the same query as getFolderBy.
     */
    fun get(folderId: String): FolderDataEntity? {
        return tenantStore.store.select<FolderDataEntity>(FolderDataEntity::class)
                .where(FolderDataEntity.FOLDER_ID.eq(folderId))
                .get().firstOrNull()
    }

    /**
     * A newly inserted entity carries only folderId, and its other fields stay at their defaults.
     */
    fun getOrCreateFolderFor(folderId: String): FolderDataEntity {
        val folder = getFolderBy(folderId)
        if (folder != null) {
            return folder
        } else {
            val folder_ = FolderDataEntity()
            folder_.folderId = folderId
            return tenantStore.store.toBlocking().insert(folder_)
        }
    }

    // "none" marks a folder without a parent
    fun getParentFolder(parentId : String): FolderDataEntity? {
        // A parentId of "none" returns null without querying the store.
        return if (parentId != "none") {
            getFolderBy(parentId)
        } else {
            null
        }
    }

    fun getFolderBy(folderId : String): FolderDataEntity? {
        return tenantStore.store.select(FolderDataEntity::class)
                .where(FolderDataEntity.FOLDER_ID.eq(folderId))
                .get()
                .firstOrNull()
    }

    fun updateFolders(response: DocumentResponse, document: DocumentDataEntity) {
        // Clearing first makes the response the full list of links, so folders missing from it are
        // unlinked. For example, links A and B with a response listing B and C end as B and C,
        // with C inserted if absent. A null response.folders leaves no links.
        document.folders?.clear()
        response.folders?.forEach {
            document.folders?.add(getOrCreateFolderFor(it))
        }
    }
}
