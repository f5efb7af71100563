/*
 * Converts cached tenant database entities and network response models into domain models, and
 * turns a domain search request into the REST request model. Documents go through
 * transformDocumentSimple for flat list entries or transformDocumentDetails, which fans out to
 * per-relation helpers for users, collections, folders, tags, groups, comments, versions and
 * sharers. Search runs both ways: transformSearch builds the nested request tree, and
 * transformSearchResult maps hits, documents and facets back. The class has no fields, so its
 * public methods need no call order and share no state between calls.
 */
package de.codecentric.centerdevice.base.android.data.repository.domainmappers

import de.codecentric.centerdevice.base.android.data.cache.database.tenant.CollectionData
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.CommentData
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.DocumentDataEntity
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.DocumentVersionData
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.FolderData
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.GroupData
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.PublicLinkData
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.TagData
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.UserData
import de.codecentric.centerdevice.base.android.data.net.restrequests.searchrequest.DocumentRequestData
import de.codecentric.centerdevice.base.android.data.net.restresponses.DeleteResponseData
import de.codecentric.centerdevice.base.android.data.net.restresponses.documentResponse.FacetsResponse
import de.codecentric.centerdevice.base.android.data.net.restresponses.documentResponse.FacetsResponse.Extension
import de.codecentric.centerdevice.base.android.data.net.restresponses.documentResponse.FacetsResponse.Tags
import de.codecentric.centerdevice.base.android.data.net.restresponses.documentResponse.FacetsResponse.Term
import de.codecentric.centerdevice.base.android.data.net.restresponses.documentResponse.SearchDataModel
import de.codecentric.centerdevice.base.android.domain.model.CollectionDomain
import de.codecentric.centerdevice.base.android.domain.model.CommentDomain
import de.codecentric.centerdevice.base.android.domain.model.DeleteResponseDomain
import de.codecentric.centerdevice.base.android.domain.model.DocumentDetailsDomain
import de.codecentric.centerdevice.base.android.domain.model.DocumentDomain
import de.codecentric.centerdevice.base.android.domain.model.DocumentRequestDomain
import de.codecentric.centerdevice.base.android.domain.model.DocumentSearchDomain
import de.codecentric.centerdevice.base.android.domain.model.DocumentSearchDomain.FacetDomain
import de.codecentric.centerdevice.base.android.domain.model.DocumentSearchDomain.FacetExtensionDomain
import de.codecentric.centerdevice.base.android.domain.model.DocumentSearchDomain.FacetTagsDomain
import de.codecentric.centerdevice.base.android.domain.model.DocumentSearchDomain.TermDomain
import de.codecentric.centerdevice.base.android.domain.model.FolderDomain
import de.codecentric.centerdevice.base.android.domain.model.GroupDomain
import de.codecentric.centerdevice.base.android.domain.model.PublicLinkDomain
import de.codecentric.centerdevice.base.android.domain.model.UserDomain
import de.codecentric.centerdevice.base.android.domain.model.VersionDomain

/**
 * Each method builds new result objects from its argument alone; nothing is cached between calls.
 */
class DocumentDomainMapper {

    /**
     * Lighter mapping used for search results and lists: the public link is reduced to its id, and
     * owner and uploader are flattened into an id plus a display name instead of full user
     * objects.
     */
    private fun transformDocumentSimple(document: DocumentDataEntity): DocumentDomain {
        return DocumentDomain(document.documentId).also {
            it.filename = document.fileName
            // Null when the document has no public link; only the id is kept here, unlike the
            // detail mapping which copies the whole link.
            it.link = document.publicLink?.publicLinkId
            it.mimeType = document.mimeType
            it.size = document.size
            it.versionDate = document.versionDate
            it.documentDate = document.documentDate
            it.version = document.version
            it.downloadedOriginal = document.downloadedOriginal
            it.downloadedPdf = document.downloadedPdf
            it.newVersionAvailable = document.newVersionAvailable
            it.downloadedLocallyDate = document.downloadedLocallyDate
            // An owner whose userId is the "not-visible" marker is skipped, leaving userId and
            // username at DocumentDomain's defaults.
            document.owner?.let { owner ->
                if ("not-visible" != owner.userId) {
                    it.userId = owner.userId
                    // The name is set only when both parts exist, e.g. "Ada" and "Lovelace" give
                    // "Ada Lovelace"; if either is null, username stays unset rather than
                    // containing "null".
                    if (owner.firstName != null && owner.lastName != null) it.username = "${owner.firstName} ${owner.lastName}"
                }
            }
            // Same rules as the owner block: the "not-visible" marker is skipped and the name
            // needs both parts.
            document.uploader?.let { uploader ->
                if ("not-visible" != uploader.userId) {
                    it.uploaderId = uploader.userId
                    if (uploader.firstName != null && uploader.lastName != null) it.uploaderName = "${uploader.firstName} ${uploader.lastName}"
                }
            }
        }
    }

    /**
     * Full mapping for a single document; each relation helper turns a null source list into an
     * empty list, so these list fields are never assigned null.
     */
    fun transformDocumentDetails(document: DocumentDataEntity): DocumentDetailsDomain {
        return DocumentDetailsDomain(document.documentId).also {
            it.filename = document.fileName
            it.mimeType = document.mimeType
            it.representationJpg = document.jpg
            it.representationPng = document.png
            it.representationPdf = document.pdf
            it.representationMp4 = document.mp4
            it.downloadedOriginal = document.downloadedOriginal
            it.downloadedPdf = document.downloadedPdf
            it.newVersionAvailable = document.newVersionAvailable
            it.representationText = document.fulltext
            it.size = document.size
            it.version = document.version
            it.versionDate = document.versionDate
            it.documentDate = document.documentDate
            it.uploadDate = document.uploadDate
            it.numPages = document.numPages
            // Unlike the simple mapping, owner and uploader are passed through without checking
            // for the "not-visible" marker, and become null when absent.
            it.owner = transformUser(document.owner)
            it.uploader = transformUser(document.uploader)
            it.collections = transformCollections(document.collections)
            it.folders = transformFolders(document.folders)
            it.tags = transformTags(document.tags)
            it.groups = transformGroups(document.groups)
            it.comments = transformComments(document.comments)
            it.versions = transformVersions(document.versions)
            it.sharers = transformSharers(document.sharers)
            // When there is no link, the assignment is skipped and publicLink keeps whatever
            // DocumentDetailsDomain initialises it to.
            if (document.publicLink != null) {
                it.publicLink = transformPublicLink(document.publicLink)
            }
        }
    }

    /**
     * Copies every link field one to one; a null input gives null.
     */
    private fun transformPublicLink(publicLinkData: PublicLinkData?): PublicLinkDomain? {
        return if (publicLinkData != null) {
            PublicLinkDomain(
                linkId = publicLinkData.publicLinkId,
                webUrl = publicLinkData.webUrl,
                restUrl = publicLinkData.restUrl,
                password = publicLinkData.password,
                expiryDate = publicLinkData.expiryDate,
                viewOnly = publicLinkData.viewOnly,
                maxDownloads = publicLinkData.maxDownloads,
                numDownloads = publicLinkData.numDownloads
            )
        } else null
    }

    /**
     * Null input yields an empty list; mapNotNull goes through transformUser, which returns a
     * non-null user for every non-null element.
     */
    private fun transformSharers(users: List<UserData>?): List<UserDomain> {
        val usersList = mutableListOf<UserDomain>()
        users?.asSequence()
            ?.mapNotNull { transformUser(it) }
            ?.filterNot { it in usersList }
            ?.toList()
            ?.forEach { usersList.add(it) }
        return usersList
    }

    /**
     * Null input yields an empty list; versions keep the order of the source list.
     */
    private fun transformVersions(versions: List<DocumentVersionData>?): List<VersionDomain> {
        val versionsList = mutableListOf<VersionDomain>()
        versions?.asSequence()
            ?.map { transformVersion(it) }
            ?.filterNot { it in versionsList }
            ?.toList()
            ?.forEach { versionsList.add(it) }
        return versionsList
    }

    /**
     * The version number is the identity passed to the constructor; the uploader may be null.
     */
    private fun transformVersion(version: DocumentVersionData): VersionDomain {
        return VersionDomain(version.version).also {
            it.fileName = version.fileName
            it.mimeType = version.mimeType
            it.numPages = version.numPages
            it.size = version.size
            // The domain versionDate is taken from the version's upload date; no separate version
            // date is read.
            it.versionDate = version.uploadDate
            it.uploader = transformUser(version.uploader)
        }
    }

    /**
     * Null input yields an empty list; comments keep their source order.
     */
    private fun transformComments(comments: List<CommentData>?): List<CommentDomain> {
        val commentsList = mutableListOf<CommentDomain>()
        comments?.asSequence()
            ?.map { transformComment(it) }
            ?.filterNot { it in commentsList }
            ?.toList()
            ?.forEach { commentsList.add(it) }
        return commentsList
    }

    private fun transformComment(comment: CommentData): CommentDomain {
        return CommentDomain(comment.commentId).also {
            // The owner is flattened into three separate fields; a comment without an owner leaves
            // all three null.
            it.userId = comment.owner?.userId
            it.userFirstName = comment.owner?.firstName
            it.userLastName = comment.owner?.lastName
            it.content = comment.content
            it.dateCreated = comment.created
            it.dateEdited = comment.lastEdited
        }
    }

    /**
     * Null input yields an empty list; only id, name and colour are carried over.
     */
    private fun transformGroups(groups: List<GroupData>?): List<GroupDomain> {
        val groupsList = mutableListOf<GroupDomain>()
        groups?.asSequence()
            ?.map { transformGroup(it) }
            ?.filterNot { it in groupsList }
            ?.toList()
            ?.forEach { groupsList.add(it) }
        return groupsList
    }

    private fun transformGroup(group: GroupData): GroupDomain {
        return GroupDomain(group.groupId).also {
            it.groupName = group.name
            it.groupColor = group.color
        }
    }

    /**
     * Only tag names are kept; a tag whose name is null passes the filter and then makes the !!
     * throw a NullPointerException.
     */
    private fun transformTags(tags: List<TagData>?): List<String> {
        return mutableListOf<String>().also { tagsList ->
            tags?.filter { it.name !in tagsList }
                ?.forEach { tag ->
                    tagsList.add(tag.name!!)
                }
        }
    }

    /**
     * A null user maps to null, which is why the sharer mapping uses mapNotNull and single-user
     * fields may end up null.
     */
    private fun transformUser(user: UserData?): UserDomain? {
        return if (user != null) UserDomain(user.userId).also {
            it.email = user.email
            it.firstName = user.firstName
            it.lastName = user.lastName
            it.role = user.role
            it.status = user.status
        } else null

    }

    /**
     * Null input yields an empty list; each collection is mapped with its owner via transformUser.
     */
    private fun transformCollections(collections: List<CollectionData>?): List<CollectionDomain> {
        val collectionList = mutableListOf<CollectionDomain>()
        collections?.asSequence()
            ?.map { transformCollection(it) }
            ?.filterNot { it in collectionList }
            ?.toList()
            ?.forEach { collectionList.add(it) }
        return collectionList
    }

    /**
     * Null input yields an empty list; folders are mapped one to one with no filtering step.
     */
    private fun transformFolders(folders: List<FolderData>?): List<FolderDomain> {
        return mutableListOf<FolderDomain>().also { folderList ->
            folders?.map { transformFolder(it) }
                ?.forEach { folder ->
                    folderList.add(folder)
                }
        }
    }

    /**
     * isSmart and isPublic come from the smart and publicVisible flags; a missing owner becomes
     * null.
     */
    private fun transformCollection(collection: CollectionData): CollectionDomain {
        return CollectionDomain(collection.collectionId).also {
            it.name = collection.name
            it.owner = transformUser(collection.collectionOwner)
            it.isSmart = collection.smart
            it.isPublic = collection.publicVisible
        }
    }

    private fun transformFolder(folder: FolderData): FolderDomain {
        // A null name or root collection becomes an empty string, but rootCollectionId stays null.
        // The comma-separated path is split and trailing empty segments are dropped: "a,b,," gives
        // ["a","b","",""] and then ["a","b"], "a,,b" keeps its middle empty segment, and a null
        // path stays null.
        return FolderDomain(
            id = folder.folderId,
            name = folder.name ?: "",
            rootCollectionName = folder.rootCollection?.name ?: "",
            rootCollectionId = folder.rootCollection?.collectionId,
            path = folder.path?.split(",")?.dropLastWhile { it.isEmpty() }
        )
    }


    /****************************************************************************************
     *
     * DeleteResponse
     *
     * **************************************************************************************/

    fun transformDeleteResponse(response: DeleteResponseData): DeleteResponseDomain {
        // Copies both the deleted and notDeleted fields unchanged from the response.
        return DeleteResponseDomain().also {
            it.deleted = response.deleted
            it.notDeleted = response.notDeleted
        }
    }

    /****************************************************************************************
     *
     * Requests Transformations
     *
     * **************************************************************************************/

    fun transformSearch(domain: DocumentRequestDomain): DocumentRequestData {
        // The Filter object, and its UploadDate, LastChange and Size wrappers, are always created;
        // when the domain filter is null every bound and list inside them is null. fields and sort
        // are read without safe calls, so the domain request must supply them.
        return DocumentRequestData(domain.action, DocumentRequestData.Params(
                DocumentRequestData.Query(domain.params.query?.text),
                DocumentRequestData.Filter(
                        DocumentRequestData.UploadDate(domain.params.filter?.uploadDate?.from, domain.params.filter?.uploadDate?.to),
                        DocumentRequestData.LastChange(domain.params.filter?.lastChange?.from, domain.params.filter?.lastChange?.to),
                        domain.params.filter?.extendedMetadata,
                        domain.params.filter?.mimeTypes,
                        DocumentRequestData.Size(domain.params.filter?.size?.from, domain.params.filter?.size?.to),
                        domain.params.filter?.filenames,
                        domain.params.filter?.extensions,
                        domain.params.filter?.titles,
                        domain.params.filter?.authors,
                        domain.params.filter?.owners,
                        domain.params.filter?.tags,
                        domain.params.filter?.groups,
                        domain.params.filter?.collections,
                        transformFolders(domain)
                ),
                domain.params.version,
                transformNamed(domain.params.named),
                DocumentRequestData.Fields(
                        domain.params.fields.includes,
                        domain.params.fields.excludes
                ),
                domain.params.offset,
                domain.params.rows,
                DocumentRequestData.Sort(domain.params.sort.field, domain.params.sort.order),
                transformFacetsList(domain.params.facet),
                domain.params.documents,
                domain.params.filename
        )).also {
            // The identifier is copied onto the request; transformSearchResult copies
            // searchDataModel.requestIdentifier back onto the result in the same way.
            it.requestIdentifier = domain.requestIdentifier
        }
    }

    /**
     * Null when either the filter or its folders entry is absent; otherwise ids and the deepSearch
     * flag are wrapped one to one.
     */
    private fun transformFolders(domain: DocumentRequestDomain): DocumentRequestData.Folders? {
        return domain.params.filter?.folders?.let {
            DocumentRequestData.Folders(it.ids, it.deepSearch)
        }
    }

    private fun transformFacetsList(facets: List<DocumentRequestDomain.Facet>?): List<DocumentRequestData.Facet>? {
        // Both null and empty facet lists map to null, so the request never carries an empty facet
        // list.
        return if (!facets.isNullOrEmpty()) {
            mutableListOf<DocumentRequestData.Facet>().also { list ->
                facets.forEach {
                    list.add(DocumentRequestData.Facet(it.field, it.size))
                }
            }
        } else null
    }

    private fun transformNamed(named: List<DocumentRequestDomain.Named>?): List<DocumentRequestData.Named>? {
        // Unlike facets, an empty named list stays an empty list; only null maps to null.
        return if (named != null) {
            mutableListOf<DocumentRequestData.Named>().also { list ->
                named.forEach {
                    // A named entry without params still gets a NamedParams whose include, status
                    // and role are all null.
                    list.add(DocumentRequestData.Named(it.name,
                            DocumentRequestData.NamedParams(
                                    it.params?.include,
                                    it.params?.status,
                                    it.params?.role
                            )
                    ))
                }
            }
        } else null
    }

    /******************************************************************************************
     *
     * Response Transformations
     *
     * ***************************************************************************************/

    fun transformSearchResult(searchDataModel: SearchDataModel): DocumentSearchDomain {
        // Result documents use the simple mapping, not the detail mapping; hits is copied as
        // given.
        return DocumentSearchDomain(
                hits = searchDataModel.hits,
                results = transformSimpleList(searchDataModel.documents),
                facets = transformFacets(searchDataModel.facets)
        ).also {
            it.requestIdentifier = searchDataModel.requestIdentifier
        }
    }

    private fun transformFacets(response: FacetsResponse?): FacetDomain? {
        // A null facets response gives null; tags and extension are then mapped independently, so
        // either one may be null on its own.
        return response?.let {
            FacetDomain(
                    tags = transformFacetTags(it.tags),
                    extension = transformExtensions(it.extension)
            )
        }
    }

    private fun transformExtensions(extension: Extension?): FacetExtensionDomain? {
        // Same shape as the tag facet: terms plus the total, other and missing counts copied as
        // given.
        return extension?.let {
            FacetExtensionDomain(
                    terms = transformTerm(it.terms),
                    total = it.total,
                    other = it.other,
                    missing = it.missing
            )
        }
    }

    private fun transformFacetTags(tags: Tags?): FacetTagsDomain? {
        return tags?.let {
            FacetTagsDomain(
                    terms = transformTerm(it.terms),
                    total = it.total,
                    other = it.other,
                    missing = it.missing
            )
        }
    }

    /**
     * Each term keeps its text and count in source order; a null list stays null rather than
     * becoming empty.
     */
    private fun transformTerm(terms: List<Term>?): List<TermDomain>? {
        return terms?.map { TermDomain(it.term, it.count) }
    }

    /******************************************************************************************
     *
     * Lists Transformations
     *
     * ***************************************************************************************/

    fun transformSimpleList(documents: List<DocumentDataEntity>): List<DocumentDomain> {
        // Always returns a new list in input order; an empty input gives an empty mutable list.
        return mutableListOf<DocumentDomain>().also { documentDomainList ->
            documents.forEach { documentDomainList.add(transformDocumentSimple(it)) }
        }
    }

    fun transformDocumentDetailsList(documents: List<DocumentDataEntity>): List<DocumentDetailsDomain> {
        // An empty input returns the shared emptyList() instance; otherwise each entity goes
        // through the full detail mapping in order.
        return if (documents.isNotEmpty()) {
            mutableListOf<DocumentDetailsDomain>().also {
                documents.forEach { documentData -> it.add(transformDocumentDetails(documentData)) }
            }
        } else emptyList()
    }
}
