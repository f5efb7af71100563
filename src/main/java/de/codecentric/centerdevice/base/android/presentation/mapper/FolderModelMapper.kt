/*
 * Maps folder data from the domain layer to presentation models. It produces either full
 * FolderModel objects with their public link, sharers and groups, or lightweight
 * CollectionOrFolderModel entries for a root listing. transform builds the folder first and then
 * fills the nested parts through private helpers for links, users and groups. Group colours arrive
 * as numeric codes and are looked up in a fixed table of sixteen hex strings, with key 1 as the
 * fallback.
 */
package de.codecentric.centerdevice.base.android.presentation.mapper

import de.codecentric.centerdevice.base.android.domain.model.FolderDomain
import de.codecentric.centerdevice.base.android.domain.model.GroupDomain
import de.codecentric.centerdevice.base.android.domain.model.PublicLinkDomain
import de.codecentric.centerdevice.base.android.domain.model.UserDomain
import de.codecentric.centerdevice.base.android.presentation.model.CollectionOrFolderModel
import de.codecentric.centerdevice.base.android.presentation.model.FolderModel
import de.codecentric.centerdevice.base.android.presentation.model.GroupModel
import de.codecentric.centerdevice.base.android.presentation.model.PublicLinkModel
import de.codecentric.centerdevice.base.android.presentation.model.UserModel

class FolderModelMapper {

    /**
     * Null or empty input returns a new empty mutable list; otherwise each folder is mapped in
     * order.
     */
    fun transformList(response: List<FolderDomain>?): List<FolderModel> {
        response?.let {
            if (it.isNotEmpty()) {
                return it.map { transform(it) }
            }
        }
        return mutableListOf()
    }

    fun transform(folderDomain: FolderDomain): FolderModel {
        val folderModel = FolderModel(
            id = folderDomain.id,
            name = folderDomain.name,
            rootCollectionId = folderDomain.rootCollectionId,
            rootFolderId = folderDomain.rootFolderId
        )

        folderModel.publicLink = transformPublicLink(folderDomain.publicLink)
        // Sharers and groups are required: !! throws NullPointerException if the domain folder has
        // either as null, whereas a missing public link just maps to null.
        folderModel.sharers = transformSharers(folderDomain.sharers!!)
        folderModel.groups = transformGroups(folderDomain.groups!!)
        return folderModel
    }

    private fun transformSharers(list: List<UserDomain>): List<UserModel> {
        val result = mutableListOf<UserModel>()
        for (user in list) {
            // transformUser returns null only for a null user, so with this non-null element type
            // a model is added for every entry.
            transformUser(user)?.also {
                result.add(it)
            }
        }
        return result
    }

    private fun transformGroups(list: List<GroupDomain>): List<GroupModel> {
        return list.map { transformGroup(it) }
    }

    private fun transformGroup(group: GroupDomain): GroupModel {
        return GroupModel(groupId = group.groupId).apply {
            groupName = group.groupName
            // An unknown colour code falls back to key 1; for example, code 20 has no entry, so
            // the group gets the colour stored under key 1. The map is rebuilt on every call.
            groupColor = getGroupColors()[group.groupColor] ?: getGroupColors()[1]
        }
    }

    private fun transformUser(user: UserDomain?): UserModel? {
        user?.also {
            return UserModel(userId = it.userId).apply {
                email = it.email
                firstName = it.firstName
                lastName = it.lastName
            }
        }
        return null
    }

    fun transformRootList(result: List<FolderDomain>): List<CollectionOrFolderModel> {
        return result.map { transformRootFolder(it) }
    }

    /**
     * Root entries are always flagged as folders and as isSharedWithMe; link holds only the public
     * link's id, or null when the folder has no link.
     */
    private fun transformRootFolder(folder: FolderDomain): CollectionOrFolderModel {
        val folderModel = CollectionOrFolderModel(id = folder.id)
        folderModel.apply {
            name = folder.name
            isFolder = true
            link = folder.publicLink?.linkId
            isSharedWithMe = true
        }
        return folderModel
    }

    /**
     * Keys run from 1 to 16, and both lookups use key 1 as the default.
     */
    private fun getGroupColors(): Map<Int, String> {
        return mapOf(
            1 to "#2fbc9c",
            2 to "#52cc68",
            3 to "#3d9ad9",
            4 to "#995bb4",
            5 to "#354a5d",
            6 to "#efc22a",
            7 to "#e34940",
            8 to "#95a5a6",
            9 to "#28a085",
            10 to "#34a93f",
            11 to "#3182b7",
            12 to "#8c47ab",
            13 to "#2d3f4f",
            14 to "#f09a27",
            15 to "#bd372f",
            16 to "#808c8d"
        )
    }

    /**
     * Every link field is copied one to one; a null link gives null.
     */
    private fun transformPublicLink(link: PublicLinkDomain?): PublicLinkModel? {
        link?.also {
            return PublicLinkModel(
                linkId = it.linkId,
                webUrl = it.webUrl,
                restUrl = it.restUrl,
                password = it.password,
                expiryDate = it.expiryDate,
                viewOnly = it.viewOnly,
                maxDownloads = it.maxDownloads,
                numDownloads = it.numDownloads
            )
        }
        return null
    }
}
