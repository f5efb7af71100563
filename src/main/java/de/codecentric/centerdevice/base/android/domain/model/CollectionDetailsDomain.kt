/*
 * Full collection model with groups, folders, owner, users and a public link. Only collectionId
 * and isShared are fixed after creation, and collectionUsers is a mutable list.
 */
package de.codecentric.centerdevice.base.android.domain.model

class CollectionDetailsDomain(
        val collectionId: String,
        var name: String? = null,
        var collectionGroups: List<GroupDomain> = listOf(),
        var folders: List<FolderDomain> = listOf(),
        var isPublic: Boolean = false,
        var isSmart: Boolean = false,
        val isShared: Boolean = false,
        var owner: UserDomain? = null,
        var collectionUsers: MutableList<UserDomain> = mutableListOf(),
        var link: PublicLinkDomain? = null
)
