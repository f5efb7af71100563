/*
 * Keeps GroupDataEntity rows in the tenant store and syncs the group links of collections,
 * documents and folders with the visible group IDs in a server response. Each updateGroups
 * overload copies the current links and resolves each visible ID through getOrCreate, which may
 * insert a bare row. It then links groups not yet linked and unlinks whatever is left in the copy.
 * The three overloads run the same steps on different entity types.
 */
package de.codecentric.centerdevice.base.android.data.cache.groupcache

import de.codecentric.centerdevice.base.android.data.cache.database.TenantStore
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.CollectionDataEntity
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.DocumentDataEntity
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.FolderDataEntity
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.GroupDataEntity
import de.codecentric.centerdevice.base.android.data.net.restresponses.collectionResponse.CollectionResponse
import de.codecentric.centerdevice.base.android.data.net.restresponses.documentResponse.DocumentResponse
import de.codecentric.centerdevice.base.android.data.net.restresponses.folder.FolderResponse

class GroupCacheHelper(
        private val tenantStore: TenantStore
) {
    fun save(group: GroupDataEntity) {
        // Blocking upsert, which inserts the group or updates the stored row.
        tenantStore.store.toBlocking().upsert(group)
    }

    // Adds newly visible groups; groups left in result are no longer visible and get removed
    fun updateGroups(response: CollectionResponse, collection: CollectionDataEntity) {
        // The !! throws if collection.groups is null. The copy lets matches be struck from result
        // without touching the live links.
        val result = collection.groups!!.map { it }.toMutableList()

        // Example: links {A, B} with visible [B, C] puts B and C in result's place and leaves A in
        // result, so A is unlinked. If groups or visible is null, nothing is added and every
        // existing link is removed.
        response.groups?.visible?.map { getOrCreate(it) }
                ?.forEach {
                    // contains and remove depend on how GroupDataEntity defines equality.
                    if (result.contains(it)) {
                        result.remove(it)
                    } else {
                        collection.groups?.add(it)
                    }
                }

        result.forEach { collection.groups?.remove(it) }
    }

    /**
     * A newly inserted entity holds only groupId until a caller fills and saves it.
     */
    fun getOrCreate(groupId: String): GroupDataEntity {
        val group = get(groupId)
        if (group != null) {
            return group
        } else {
            val group = GroupDataEntity()
            group.groupId = groupId
            return tenantStore.store.toBlocking().insert(group)
        }
    }

    private fun get(groupId: String): GroupDataEntity? {
        return tenantStore.store.select<GroupDataEntity>(GroupDataEntity::class)
                .where(GroupDataEntity.GROUP_ID.eq(groupId))
                .get().firstOrNull()
    }

    fun updateGroups(response: DocumentResponse, document: DocumentDataEntity) {
        // Same diff as the collection overload, applied to a document. It also throws if
        // document.groups is null.
        val result = document.groups!!.map { it }.toMutableList()

        response.groups?.visible?.map { getOrCreate(it) }
                ?.forEach {
                    if (result.contains(it)) {
                        result.remove(it)
                    } else {
                        document.groups?.add(it)
                    }
                }

        result.forEach { document.groups?.remove(it) }
    }

    fun updateGroups(response: FolderResponse, folder: FolderDataEntity) {
        // Same diff applied to a folder. It throws if folder.groups is null.
        val result = folder.groups!!.map { it }.toMutableList()

        response.groups?.visible?.map { getOrCreate(it) }
                ?.forEach {
                    if (result.contains(it)) {
                        result.remove(it)
                    } else {
                        folder.groups?.add(it)
                    }
                }

        result.forEach { folder.groups?.remove(it) }
    }
}
