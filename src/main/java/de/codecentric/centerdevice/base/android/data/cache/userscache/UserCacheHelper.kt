/*
 * Syncs the user lists of collections, documents, folders and groups with the user ids in a server
 * response, creating unknown users in the tenant store along the way. Each updateUsers variant
 * copies the current users, adds users the response names that are missing, then removes those the
 * response no longer lists. Only user rows are written here; the parent entity changes in memory.
 */
package de.codecentric.centerdevice.base.android.data.cache.userscache

import de.codecentric.centerdevice.base.android.data.cache.database.TenantStore
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.CollectionDataEntity
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.DocumentDataEntity
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.FolderDataEntity
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.GroupDataEntity
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.UserData
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.UserDataEntity
import de.codecentric.centerdevice.base.android.data.net.restresponses.collectionResponse.CollectionResponse
import de.codecentric.centerdevice.base.android.data.net.restresponses.documentResponse.DocumentResponse
import de.codecentric.centerdevice.base.android.data.net.restresponses.folder.FolderResponse
import de.codecentric.centerdevice.base.android.data.net.restresponses.groupResponse.GroupResponse

/**
 * Helper functions to reduce the redundancy of code for the creation of user relationships
 * within the data model classes.
 *
 * @property tenantStore Datastore to execute operations like get and save.
 */
class UserCacheHelper(private val tenantStore: TenantStore) {

    /**
     * Inserts the user, or updates the existing row with the same key.
     */
    fun save(user: UserDataEntity) {
        tenantStore.getStore().toBlocking().upsert(user)
    }

    /**
     * Worked case: users [A, B], response ids [B, C]. The copy starts as [A, B]; B is found and
     * dropped from it, C is absent so it is added to collection.users, and A, still in the copy,
     * is removed, giving [B, C]. Throws if collection.users is null; if the response's visible
     * list is null, every current user is removed.
     */
    fun updateUsers(response: CollectionResponse, collection: CollectionDataEntity) {
        val sharersConverted = ArrayList<UserData>()
        sharersConverted.addAll(collection.users!!)

        // Null ids yield null users, which mapNotNull drops; contains relies on UserData equality.
        response.users?.visible?.mapNotNull {
            getOrCreate(it)
        }?.forEach {
            if (sharersConverted.contains(it)) {
                sharersConverted.remove(it)
            } else {
                collection.users?.add(it)
            }
        }

        sharersConverted.forEach {
            collection.users?.remove(it)
        }
    }

    /**
     * Same reconciliation, applied to document.sharers; throws if that list is null.
     */
    fun updateUsers(response: DocumentResponse, document: DocumentDataEntity) {
        val sharersConverted = ArrayList<UserData>()
        sharersConverted.addAll(document.sharers!!)

        response.users?.visible?.mapNotNull {
            getOrCreate(it)
        }?.forEach {
            if (sharersConverted.contains(it)) {
                sharersConverted.remove(it)
            } else {
                document.sharers?.add(it)
            }
        }

        sharersConverted.forEach {
            document.sharers?.remove(it)
        }
    }

    /**
     * Same reconciliation, applied to folder.users.
     */
    fun updateUsers(response: FolderResponse, folder: FolderDataEntity) {
        val usersConverted = ArrayList<UserData>()
        usersConverted.addAll(folder.users!!)

        response.users?.visible?.mapNotNull {
            getOrCreate(it)
        }?.forEach {
            if (usersConverted.contains(it)) {
                usersConverted.remove(it)
            } else {
                folder.users?.add(it)
            }
        }

        usersConverted.forEach {
            folder.users?.remove(it)
        }
    }

    /**
     * Same reconciliation for group members, but ids come from response.users directly, not from a
     * visible sublist.
     */
    fun updateUsers(response: GroupResponse, group: GroupDataEntity) {
        val convertedUserData = ArrayList<UserData>()
        convertedUserData.addAll(group.members!!)

        response.users?.mapNotNull {
            getOrCreate(it)
        }?.forEach {
            if (convertedUserData.contains(it)) {
                convertedUserData.remove(it)
            } else {
                group.members?.add(it)
            }
        }

        convertedUserData.forEach {
            group.members?.remove(it)
        }
    }

    /**
     * Returns null for a null id. An unknown id is inserted at once as a user holding only that
     * id, so later calls with the same id reuse the stored row.
     */
    fun getOrCreate(userId: String?): UserDataEntity? {
        userId ?: return null

        var user = get(userId)
        if (user == null) {
            user = UserDataEntity()
            user.userId = userId
            user = tenantStore.getStore().toBlocking().insert(user)
        }

        return user
    }

    fun get(id: String): UserDataEntity? {
        return tenantStore.getStore().select(UserDataEntity::class).where(UserDataEntity.USER_ID.eq(id))
                .get()
                .firstOrNull()
    }
}
