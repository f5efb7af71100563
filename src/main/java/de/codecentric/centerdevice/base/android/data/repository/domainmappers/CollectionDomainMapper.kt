/*
 * Converts cached collection, folder, user, group, public-link and document entities into domain
 * models. A collection maps either to a summary, which has a computed shared flag and an owner, or
 * to a details model, which also nests its groups, its users with the owner appended, its public
 * link and its root folders through the folder, user, group and link helpers. Documents map to a
 * flat model in which owner and uploader marked "not-visible" are blanked. Several mappings assert
 * with !! that a name, an owner or a groups list is present, so a missing value throws instead of
 * being skipped.
 */
package de.codecentric.centerdevice.base.android.data.repository.domainmappers

import de.codecentric.centerdevice.base.android.data.cache.database.tenant.CollectionDataEntity
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.DocumentDataEntity
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.FolderData
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.GroupData
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.PublicLinkData
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.UserData
import de.codecentric.centerdevice.base.android.domain.model.CollectionDetailsDomain
import de.codecentric.centerdevice.base.android.domain.model.CollectionDomain
import de.codecentric.centerdevice.base.android.domain.model.DocumentDomain
import de.codecentric.centerdevice.base.android.domain.model.FolderDomain
import de.codecentric.centerdevice.base.android.domain.model.GroupDomain
import de.codecentric.centerdevice.base.android.domain.model.PublicLinkDomain
import de.codecentric.centerdevice.base.android.domain.model.UserDomain

class CollectionDomainMapper {

    /**
     * Keeps the input order and drops any entry whose mapping returns null.
     */
    fun collectionsToDomain(collections: List<CollectionDataEntity>): List<CollectionDomain> {
        val collectionList = mutableListOf<CollectionDomain>()
        for (collection in collections) {
            transformCollectionToDomain(collection)?.let { collectionList.add(it) }
        }
        return collectionList
    }

    private fun transformCollectionToDomain(from: CollectionDataEntity?): CollectionDomain? {
        return from?.let {
            val to = CollectionDomain(it.collectionId)
            to.name = it.name
            // Only the public link id is kept here, while the details mapping keeps the full link.
            to.link = if (from.link != null) from.link?.publicLinkId else null
            to.isPublic = it.publicVisible
            to.isSmart = it.smart
            // A collection counts as shared when it has any users, any groups or a public link. A
            // null list and an empty list both count as none.
            to.isShared = !it.users.isNullOrEmpty() || !it.groups.isNullOrEmpty() || it.link != null
            // collectionOwner must be set, because a null owner throws at the !!.
            to.owner = transformUserToDomain(from.collectionOwner!!)
            to
        }
    }

    private fun transformUserToDomain(from: UserData?): UserDomain? {
        return from?.let { data ->
            val userDomain = UserDomain(data.userId)
            userDomain.firstName = data.firstName
            userDomain.lastName = data.lastName
            userDomain.email = data.email
            userDomain.role = data.role
            userDomain.status = data.status
            userDomain
        }
    }

    fun transformCollectionsToDetails(entities: List<CollectionDataEntity>): List<CollectionDetailsDomain> {
        val domainCollections = mutableListOf<CollectionDetailsDomain>()
        entities.forEach {
            domainCollections.add(transformCollectionToDetails(it) ?: CollectionDetailsDomain(""))
        }

        return domainCollections
    }

    /**
     * Returns null only for null input. name must be non-null, otherwise the !! throws.
     */
    fun transformCollectionToDetails(entity: CollectionDataEntity?): CollectionDetailsDomain? {
        return entity?.let {
            CollectionDetailsDomain(it.collectionId, it.name!!).also { domain ->
                domain.link = it.link?.let { it1 -> transformPublicLink(it1) }
                domain.isPublic = it.publicVisible
                domain.isSmart = it.smart
                domain.owner = transformUserToDomain(it.collectionOwner)
                domain.collectionGroups = transformGroupsToDomain(it.groups)
                domain.collectionUsers = transformUsersToDomain(it.users)
                // The owner is appended after the shared users, so whenever an owner exists the
                // user list ends with it.
                if (domain.owner != null) domain.collectionUsers.add(domain.owner!!)
                domain.folders = transformFoldersToDomain(it.rootFolders)
            }
        }
    }

    private fun transformPublicLink(from: PublicLinkData): PublicLinkDomain {
        return PublicLinkDomain(
                linkId = from.publicLinkId,
                webUrl = from.webUrl,
                restUrl = from.restUrl,
                password = from.password,
                expiryDate = from.expiryDate,
                viewOnly = from.viewOnly,
                maxDownloads = from.maxDownloads,
                numDownloads = from.numDownloads)
    }

    private fun transformFoldersToDomain(from: List<FolderData>?): List<FolderDomain> {
        return from?.map { transformFolderToDomain(it) } ?: emptyList()
    }

    /**
     * name must be non-null. rootCollectionName falls back to an empty name only when the root
     * collection has an id, and rootFolderId takes the parent folder's id.
     */
    private fun transformFolderToDomain(from: FolderData): FolderDomain {
        return FolderDomain(from.folderId, from.name!!).also {
            if (from.rootCollection?.collectionId != null) {
                it.rootCollectionId = from.rootCollection?.collectionId
                it.rootCollectionName = from.rootCollection?.name ?: ""
            }
            if (from.parentFolder != null) {
                if (from.parentFolder?.folderId != null) {
                    it.rootFolderId = from.parentFolder?.folderId
                }
            }
            it.publicLink = from.link?.let { transformPublicLink(it) }
            it.sharers = transformUsersToDomain(from.users)
            // groups is asserted non-null here, while users may be null and then maps to an empty
            // list.
            it.groups = transformGroupsToDomain(from.groups!!)
        }
    }

    /**
     * Returns a mutable list so that transformCollectionToDetails can append the owner to it.
     */
    private fun transformUsersToDomain(from: List<UserData>?): MutableList<UserDomain> {
        return from?.mapNotNull { transformUserToDomain(it) }?.toMutableList() ?: mutableListOf()
    }

    private fun transformGroupsToDomain(from: List<GroupData>?): List<GroupDomain> {
        return from?.map { transformGroupToDomain(it) } ?: emptyList()
    }

    private fun transformGroupToDomain(from: GroupData): GroupDomain {
        return GroupDomain(from.groupId).also {
            it.groupColor = from.color
            it.groupName = from.name
        }
    }

    fun transformSimpleList(documents: List<DocumentDataEntity>): List<DocumentDomain> {
        val domainList = mutableListOf<DocumentDomain>()
        documents.forEach { domainList.add(transformDocumentSimple(it)) }
        return domainList
    }

    /**
     * Copies the document's flat fields and resolves the owner and uploader display data.
     */
    private fun transformDocumentSimple(from: DocumentDataEntity): DocumentDomain {
        val to = DocumentDomain(from.documentId)
        to.filename = from.fileName
        to.link = from.publicLink?.publicLinkId
        to.mimeType = from.mimeType
        to.size = from.size
        to.versionDate = from.versionDate
        to.documentDate = from.documentDate
        to.version = from.version
        to.downloadedPdf = from.downloadedPdf
        to.downloadedOriginal = from.downloadedOriginal
        to.newVersionAvailable = from.newVersionAvailable


        // A userId of "not-visible" is treated the same as a missing owner, and both the id and
        // the name are cleared. A visible name is built as "first last", and a string template
        // renders a null part as the text null.
        if (from.owner != null && "not-visible" != from.owner?.userId) {
            to.userId = from.owner?.userId
            to.username = "${from.owner?.firstName} ${from.owner?.lastName}"
        } else {
            to.username = null
            to.userId = null
        }

        // The uploader follows the same visibility rule as the owner.
        if (from.uploader != null && "not-visible" != from.uploader?.userId) {
            to.uploaderId = from.uploader?.userId
            to.uploaderName = "${from.uploader?.firstName} ${from.uploader?.lastName}"
        } else {
            to.uploaderId = null
            to.uploaderName = null
        }

        return to
    }
}
