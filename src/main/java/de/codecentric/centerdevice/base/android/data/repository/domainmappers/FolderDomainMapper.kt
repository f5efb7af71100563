/*
 * Converts cached folder and document entities from the tenant database into domain models.
 * Folders go through one of two routes: transformFolderEntityToDomain builds a FolderDomain from
 * id and name and then fills in root collection, parent folder, path, public link, sharers and
 * groups, and it also backs both the plain list and the search wrapper.
 * transformFolderResponseToDomain passes a narrower set through the constructor and does not set
 * the parent folder or the public link. Users, groups and public links go through private
 * extension helpers that both routes share, while documents map separately into a reduced
 * DocumentDomain.
 */
package de.codecentric.centerdevice.base.android.data.repository.domainmappers

import de.codecentric.centerdevice.base.android.data.cache.database.tenant.DocumentDataEntity
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.FolderDataEntity
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.GroupData
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.PublicLinkData
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.UserData
import de.codecentric.centerdevice.base.android.domain.model.DocumentDomain
import de.codecentric.centerdevice.base.android.domain.model.FolderDomain
import de.codecentric.centerdevice.base.android.domain.model.FoldersSearchDomain
import de.codecentric.centerdevice.base.android.domain.model.GroupDomain
import de.codecentric.centerdevice.base.android.domain.model.PublicLinkDomain
import de.codecentric.centerdevice.base.android.domain.model.UserDomain

class FolderDomainMapper {

    fun transformFoldersToDomain(folders: List<FolderDataEntity>): List<FolderDomain> = folders.map {
        transformFolderEntityToDomain(it)
    }.toList()

    /**
     * Uses the same per-folder mapping as transformFoldersToDomain, and sets only the results
     * field of a fresh FoldersSearchDomain.
     */
    fun transformFoldersForSearchToDomain(folders: List<FolderDataEntity>): FoldersSearchDomain = FoldersSearchDomain().apply {
        results = folders.map {
            transformFolderEntityToDomain(it)
        }.toList()
    }

    fun transformFoldersResponseToDomain(folders: List<FolderDataEntity>): List<FolderDomain> = folders.map {
        transformFolderResponseToDomain(it)
    }.toList()

    /**
     * name.toString() turns a null name into the text "null" instead of failing, but groups!!
     * throws if the entity has no group list. Without a root collection the id stays null and the
     * name becomes empty.
     */
    private fun transformFolderResponseToDomain(folder: FolderDataEntity): FolderDomain {
        return FolderDomain(
                id = folder.folderId,
                name = folder.name.toString(),
                rootCollectionId = folder.rootCollection?.collectionId,
                sharers = transformSharers(folder.users),
                groups = transformGroups(folder.groups!!),
                rootCollectionName = folder.rootCollection?.name ?: ""
        ).apply {
            // split the comma-separated path and drop trailing empty segments
            this.path = folder.path?.let { pathString ->
                val stringList = pathString.split(",")
                // For "a,b,," split gives [a, b, "", ""], the last non-empty index is 1, and
                // take(2) leaves [a, b]. Input of only commas or an empty string gives index -1
                // and so an empty list, while a null path stays null.
                val index = stringList.indexOfLast { it.isNotEmpty() }
                if (index >= 0) stringList.take(index + 1) else emptyList()
            }
        }
    }

    /**
     * Unlike the response mapper, name!! throws on a null name. The root collection name is copied
     * only when the collection has an id.
     */
    fun transformFolderEntityToDomain(folder: FolderDataEntity) = FolderDomain(folder.folderId, folder.name!!).apply {
        folder.rootCollection?.collectionId?.let {
            rootCollectionId = it
            rootCollectionName = folder.rootCollection?.name ?: ""
        }

        // The parent folder's id is stored as rootFolderId; without a parent the field keeps its
        // default.
        folder.parentFolder?.folderId?.let { rootFolderId = it }

        // split the comma-separated path and drop trailing empty segments
        this.path = folder.path?.let { pathString ->
            val stringList = pathString.split(",")
            // Only trailing empty segments are dropped, so interior ones survive: "a,,b" stays [a,
            // "", b].
            val index = stringList.indexOfLast { it.isNotEmpty() }
            if (index >= 0) stringList.take(index + 1) else emptyList()
        }

        this.publicLink = folder.link?.transformPublicLink()
        this.sharers = transformSharers(folder.users)
        // Throws if the entity's group list is null, whereas a null user list above just gives an
        // empty sharers list.
        this.groups = transformGroups(folder.groups!!)
    }

    fun transformSimpleList(documents: List<DocumentDataEntity>) = documents.map { transformDocumentSimple(it) }

    /**
     * Copies file metadata, version data and download flags. Owner and uploader details are copied
     * only when their userId differs from the "not-visible" marker, so hidden users leave those
     * fields at their defaults.
     */
    private fun transformDocumentSimple(documentsEntity: DocumentDataEntity) = DocumentDomain(documentsEntity.documentId).apply {
        this.filename = documentsEntity.fileName
        this.link = documentsEntity.publicLink?.publicLinkId
        this.mimeType = documentsEntity.mimeType
        this.size = documentsEntity.size

        this.versionDate = documentsEntity.versionDate
        this.documentDate = documentsEntity.documentDate
        this.version = documentsEntity.version
        this.downloadedOriginal = documentsEntity.downloadedOriginal
        this.downloadedPdf = documentsEntity.downloadedPdf

        documentsEntity.owner?.let {
            if ("not-visible" != it.userId) {
                this.userId = it.userId
                // A null first or last name shows up in the template as the text "null".
                this.username = "${it.firstName} ${it.lastName}"
            }
        }

        documentsEntity.uploader?.let {
            if ("not-visible" != it.userId) {
                this.uploaderId = it.userId
                this.uploaderName = "${it.firstName} ${it.lastName}"
            }
        }
    }

    /**
     * A null list yields a new empty mutable list, and null entries are dropped because
     * transformUser returns null for them.
     */
    private fun transformSharers(users: List<UserData>?): MutableList<UserDomain> = users?.mapNotNull {
        it.transformUser()
    }?.toMutableList() ?: emptyList<UserDomain>().toMutableList()

    private fun UserData?.transformUser(): UserDomain? = this?.let {
        UserDomain(it.userId).apply {
            this.email = it.email
            this.firstName = it.firstName
            this.lastName = it.lastName
            this.role = it.role
            this.status = it.status
        }
    }

    private fun transformGroups(groups: List<GroupData>): MutableList<GroupDomain> = groups.map { it.transformGroup() }.toMutableList()

    private fun GroupData.transformGroup() = GroupDomain(groupId).apply {
        this.groupColor = this@transformGroup.color
        this.groupName = this@transformGroup.name
    }

    /**
     * The arguments are positional, so their order must match the PublicLinkDomain constructor. A
     * null link yields null.
     */
    private fun PublicLinkData?.transformPublicLink() = this?.let {
        PublicLinkDomain(it.publicLinkId, it.webUrl, it.restUrl,
                it.password, it.expiryDate, it.viewOnly, it.maxDownloads, it.numDownloads
        )
    }
}
