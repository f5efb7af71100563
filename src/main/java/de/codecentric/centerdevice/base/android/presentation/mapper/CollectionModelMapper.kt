/*
 * Converts domain-layer collection, folder, user, group and public-link objects into presentation
 * models for the Android UI. A collection becomes either a flat CollectionOrFolderModel for list
 * rows or a full CollectionModel with nested groups, users and folders, and folders likewise map
 * to either kind. The private helpers build the nested values, so the list methods and the detail
 * method share the same user, group and link conversions. The class holds no state, so its methods
 * can be called in any order.
 */
package de.codecentric.centerdevice.base.android.presentation.mapper

import de.codecentric.centerdevice.base.android.domain.model.CollectionDetailsDomain
import de.codecentric.centerdevice.base.android.domain.model.CollectionDomain
import de.codecentric.centerdevice.base.android.domain.model.FolderDomain
import de.codecentric.centerdevice.base.android.domain.model.GroupDomain
import de.codecentric.centerdevice.base.android.domain.model.PublicLinkDomain
import de.codecentric.centerdevice.base.android.domain.model.UserDomain
import de.codecentric.centerdevice.base.android.presentation.model.CollectionModel
import de.codecentric.centerdevice.base.android.presentation.model.CollectionOrFolderModel
import de.codecentric.centerdevice.base.android.presentation.model.FolderModel
import de.codecentric.centerdevice.base.android.presentation.model.GroupModel
import de.codecentric.centerdevice.base.android.presentation.model.PublicLinkModel
import de.codecentric.centerdevice.base.android.presentation.model.UserModel

class CollectionModelMapper
{
    // Builds a collection list row with isFolder false and keeps the domain link value as it is. A
    // null argument reaches the trailing !! and throws, so callers must pass a non-null value. The
    // owner stays unset when the domain owner is null.
    fun transform( domain: CollectionDomain? ): CollectionOrFolderModel =
        ( if ( domain != null ) CollectionOrFolderModel( domain.collectionId ).apply {
            name = domain.name
            link = domain.link
            isPublic = domain.isPublic
            isSmart = domain.isSmart
            isShared = domain.isShared
            isFolder = false
            if ( domain.owner != null ) owner = transformUser( domain.owner )
        } else null )!!

    // Returns null for a null user, which lets callers skip absent owners or members instead of
    // failing.
    fun transformUser( domain: UserDomain? ): UserModel? =
        if ( domain != null ) UserModel( domain.userId ).apply {
            lastName = domain.lastName
            firstName = domain.firstName
            email = domain.email
        } else null

    // Maps each details entry in order through the row converter; an empty input returns a fresh
    // empty read-only list.
    fun transformCollectionDetailsListToModel( collectionList: List<CollectionDetailsDomain> ): List<CollectionOrFolderModel> =
        if ( collectionList.isNotEmpty() ) {
            val list = mutableListOf<CollectionOrFolderModel>()
            collectionList.forEach {
                list.add(
                    transformCollectionsDetailsToCollectionFolder( it )
                )
            }
            list
        } else listOf()

    // Differs from transform only in the link, which here is the nested public link's id and is
    // null when there is no link. A null argument throws at the !!.
    private fun transformCollectionsDetailsToCollectionFolder( domain: CollectionDetailsDomain? ): CollectionOrFolderModel =
        ( if ( domain != null ) CollectionOrFolderModel( domain.collectionId ).apply {
            name = domain.name
            link = domain.link?.linkId
            isPublic = domain.isPublic
            isSmart = domain.isSmart
            isShared = domain.isShared
            isFolder = false
            if ( domain.owner != null ) owner = transformUser( domain.owner )
        } else null )!!

    // Builds the full detail model, converting the public link, groups, users and folders through
    // the helpers below. A null argument throws at the !!.
    fun transformCollectionsDetailsToModel( domain: CollectionDetailsDomain? ): CollectionModel =
        ( if ( domain != null ) CollectionModel( domain.collectionId ).apply {
            name = domain.name
            link = if ( domain.link != null ) transformPublicLink( domain.link!! ) else null
            isPublic = domain.isPublic
            isSmart = domain.isSmart
            isShared = domain.isShared
            if ( domain.owner != null ) owner = transformUser( domain.owner )
            groups = transformGroups( domain.collectionGroups )
            users = transformUsers( domain.collectionUsers )
            folders = transformFolders( domain.folders )
        } else null )!!

    // Copies every link field by position, so the argument order must match the PublicLinkModel
    // constructor.
    private fun transformPublicLink( domain: PublicLinkDomain ): PublicLinkModel =
        PublicLinkModel(
            domain.linkId,
            domain.webUrl,
            domain.restUrl,
            domain.password,
            domain.expiryDate,
            domain.viewOnly,
            domain.maxDownloads,
            domain.numDownloads
        )

    // Keeps the input order; each folder carries a converted public link when one is present.
    fun transformFolders( folders: List<FolderDomain> ): List<FolderModel> =
        mutableListOf<FolderModel>().apply {
            folders.forEach {
                add( transformFolder( it ) )
            }
        }

    // Produces folder rows for a list that mixes collections and folders, in input order.
    fun transformFoldersDomainsToModel( folders: List<FolderDomain> ): List<CollectionOrFolderModel> =
        mutableListOf<CollectionOrFolderModel>().apply {
            folders.forEach {
                add( transformFolderDomainToCollectionOrFolderModel( it ) )
            }
        }

    // Marks the row as a folder and carries its text path. It counts as shared when it has any
    // sharer or any group. Both sharers and groups must be non-null, or the !! throws.
    private fun transformFolderDomainToCollectionOrFolderModel( domain: FolderDomain ): CollectionOrFolderModel = CollectionOrFolderModel(
        domain.id,
        name = domain.name,
        link = domain.publicLink?.linkId,
        isFolder = true,
        path = domain.textPath,
        isShared = domain.sharers!!.isNotEmpty() || domain.groups!!.isNotEmpty()
    )

    private fun transformFolder( domain: FolderDomain ): FolderModel = FolderModel(
        domain.id,
        domain.name,
        publicLink = if ( domain.publicLink != null ) transformPublicLink( domain.publicLink!! ) else null
    )

    // Users for which transformUser returns null are left out, so the result can be shorter than
    // the input.
    fun transformUsers( collectionUsers: List<UserDomain> ): MutableList<UserModel> =
        mutableListOf<UserModel>().apply {
            collectionUsers.forEach {
                if ( transformUser( it ) != null ) add( transformUser( it )!! )
            }
        }

    fun transformGroups( collectionGroups: Collection<GroupDomain> ): List<GroupModel> =
        mutableListOf<GroupModel>().apply {
            collectionGroups.forEach { map ->
                add( transformGroup( map ) )
            }
        }

    // Looks the numeric color up in the palette. An unknown key such as 0 or 17 falls back to the
    // color stored under key 1.
    private fun transformGroup( domain: GroupDomain ): GroupModel =
        GroupModel( domain.groupId ).apply {
            groupName = domain.groupName
            groupColor = getGroupColors()[ domain.groupColor ] ?: getGroupColors()[ 1 ]
        }

    // Null entries in the input reach transform and throw there, so the list must hold only
    // non-null collections.
    fun transformToRootList( result: List<CollectionDomain?> ): List<CollectionOrFolderModel> =
        mutableListOf<CollectionOrFolderModel>().apply {
            result.forEach { add( transform( it ) ) }
        }

    // Builds a fresh map on each call, keyed 1 to 16.
    private fun getGroupColors(): Map<Int, String >
    {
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
}
