/*
 * Converts document data between the domain layer and the presentation layer in both directions,
 * and builds search request and result objects. The class holds no state, so its methods can be
 * called in any order. Each public list method maps element by element through a private
 * single-item helper, keeping input order and size. Optional nested parts such as users, public
 * links and facets pass through null-checking helpers, so a missing part on input stays null on
 * output. Search results reuse the plain document conversion, and group colour numbers are
 * resolved through a fixed lookup table.
 */
package de.codecentric.centerdevice.base.android.presentation.mapper

import de.codecentric.centerdevice.base.android.domain.model.CollectionDomain
import de.codecentric.centerdevice.base.android.domain.model.CommentDomain
import de.codecentric.centerdevice.base.android.domain.model.DocumentDetailsDomain
import de.codecentric.centerdevice.base.android.domain.model.DocumentDomain
import de.codecentric.centerdevice.base.android.domain.model.DocumentRequestDomain
import de.codecentric.centerdevice.base.android.domain.model.DocumentSearchDomain
import de.codecentric.centerdevice.base.android.domain.model.FolderDomain
import de.codecentric.centerdevice.base.android.domain.model.GroupDomain
import de.codecentric.centerdevice.base.android.domain.model.PublicLinkDomain
import de.codecentric.centerdevice.base.android.domain.model.UserDomain
import de.codecentric.centerdevice.base.android.domain.model.VersionDomain
import de.codecentric.centerdevice.base.android.presentation.mapper.searchrequest.Facet
import de.codecentric.centerdevice.base.android.presentation.mapper.searchrequest.Filter
import de.codecentric.centerdevice.base.android.presentation.model.CollectionOrFolderModel
import de.codecentric.centerdevice.base.android.presentation.model.CommentModel
import de.codecentric.centerdevice.base.android.presentation.model.DocumentDetailsModel
import de.codecentric.centerdevice.base.android.presentation.model.DocumentModel
import de.codecentric.centerdevice.base.android.presentation.model.FolderModel
import de.codecentric.centerdevice.base.android.presentation.model.GroupModel
import de.codecentric.centerdevice.base.android.presentation.model.PublicLinkModel
import de.codecentric.centerdevice.base.android.presentation.model.SearchModel
import de.codecentric.centerdevice.base.android.presentation.model.UserModel
import de.codecentric.centerdevice.base.android.presentation.model.VersionModel
import de.codecentric.centerdevice.base.android.presentation.model.WorkflowSearchModel

/**
 * Every method builds new objects from its argument and never changes it; the colour table is
 * rebuilt on each call to getGroupColors.
 */
class DocumentModelMapper {

    fun transformList(documentsDomain: List<DocumentDomain>): List<DocumentModel> {
        return documentsDomain.map { transform(it) }
    }

    /**
     * Rebuilds a flat document from a details model by copying the user ids and joining first and
     * last name with a space, so owner Ada Lovelace gives username "Ada Lovelace". A null owner or
     * uploader leaves the matching id and name null. Link and newVersionAvailable are not copied.
     */
    fun transformDetailsToDomain(model: DocumentDetailsModel): DocumentDomain {
        val domain = DocumentDomain(model.documentId)

        domain.userId = model.owner?.userId
        domain.uploaderId = model.uploader?.userId
        domain.filename = model.fileName
        domain.downloadedOriginal = model.downloadedOriginal
        domain.downloadedPdf = model.downloadedPdf
        domain.size = model.size
        domain.mimeType = model.mimeType
        domain.username = model.owner?.let { "${it.firstName} ${it.lastName}" }
        domain.uploaderName = model.uploader?.let { "${it.firstName} ${it.lastName}" }
        domain.version = model.version
        domain.versionDate = model.versionDate
        domain.documentDate = model.documentDate

        return domain
    }

    /**
     * A completion date is copied only for documents whose original was downloaded; otherwise
     * downloadCompletedDate is not assigned here and keeps whatever DocumentModel starts with.
     */
    fun transform(domain: DocumentDomain): DocumentModel {
        val model = DocumentModel(domain.documentId)
        model.userId = domain.userId
        model.uploaderId = domain.uploaderId
        model.fileName = domain.filename
        model.link = domain.link
        model.downloadedOriginal = domain.downloadedOriginal
        model.downloadedPdf = domain.downloadedPdf
        model.newVersionAvailable = domain.newVersionAvailable
        model.mimeType = domain.mimeType
        model.userName = domain.username
        model.uploaderName = domain.uploaderName
        model.size = domain.size
        model.versionDate = domain.versionDate
        model.documentDate = domain.documentDate
        model.version = domain.version
        if (domain.downloadedOriginal) {
            model.downloadCompletedDate = domain.downloadedLocallyDate
        }
        return model
    }

    /**
     * Scalar fields are copied one to one, while owner, uploader and public link are converted
     * only when present. The six nested lists are always converted and assigned, so an empty
     * domain list gives an empty model list.
     */
    fun transformDetails(domain: DocumentDetailsDomain): DocumentDetailsModel {
        val model = DocumentDetailsModel(domain.documentId)

        model.fileName = domain.filename
        model.mimeType = domain.mimeType
        model.representationJpg = domain.representationJpg
        model.representationPng = domain.representationPng
        model.representationPdf = domain.representationPdf
        model.representationMp4 = domain.representationMp4
        model.representationText = domain.representationText

        model.downloadedOriginal = domain.downloadedOriginal
        model.downloadedPdf = domain.downloadedPdf
        model.newVersionAvailable = domain.newVersionAvailable
        model.numPages = domain.numPages
        model.size = domain.size
        model.uploadDate = domain.uploadDate
        model.version = domain.version
        model.versionDate = domain.versionDate
        model.documentDate = domain.documentDate

        if (domain.owner != null) {
            model.owner = transformUser(domain.owner)
        }
        if (domain.uploader != null) {
            model.uploader = transformUser(domain.uploader)
        }

        model.tags = domain.tags

        if (domain.publicLink != null) {
            model.publicLink = transformPublicLink(domain.publicLink)
        }

        model.comments = transformComments(domain.comments)
        model.collections = transformCollections(domain.collections)
        model.folders = transformFolders(domain.folders)
        model.groups = transformGroups(domain.groups)
        model.sharers = transformSharers(domain.sharers)
        model.versions = transformVersions(domain.versions)

        return model
    }

    /**
     * A version with no uploader gets a null uploader model, because transformUser returns null
     * for null input.
     */
    fun transformVersions(versionsDomain: List<VersionDomain>): List<VersionModel> =
        versionsDomain.map { transformVersion(it) }

    private fun transformVersion(domain: VersionDomain): VersionModel {
        val model = VersionModel()

        model.fileName = domain.fileName
        model.mimeType = domain.mimeType
        model.numPages = domain.numPages
        model.size = domain.size
        model.uploader = transformUser(domain.uploader)
        model.version = domain.version
        model.versionDate = domain.versionDate

        return model
    }

    /**
     * Returns a new model that copies id, email and names, or null when there is no user to
     * convert.
     */
    private fun transformUser(domain: UserDomain?): UserModel? {
        if (domain != null) {
            val model = UserModel(domain.userId)

            model.email = domain.email
            model.firstName = domain.firstName
            model.lastName = domain.lastName

            return model
        }
        return null
    }

    /**
     * The list elements are non-null, so transformUser never returns null here and each sharer
     * yields one model.
     */
    fun transformSharers(sharersDomain: List<UserDomain>): List<UserModel> =
        sharersDomain.mapNotNull { transformUser(it) }

    fun transformGroups(groupsDomain: List<GroupDomain>): List<GroupModel> =
        groupsDomain.map { transformGroup(it) }

    private fun transformGroup(domain: GroupDomain): GroupModel {
        val model = GroupModel(domain.groupId)
        // Unknown color indices fall back to the first color
        model.groupColor = getGroupColors()[domain.groupColor] ?: getGroupColors()[1]
        model.groupName = domain.groupName
        return model
    }

    fun transformCollections(domain: List<CollectionDomain>): List<CollectionOrFolderModel> {
        return domain.map {
            transformCollection(it)
        }
    }

    private fun transformFolders(list: List<FolderDomain>): List<FolderModel> {
        return list.map {
            transformFolder(it)
        }
    }

    private fun transformFolder(domain: FolderDomain): FolderModel {
        val model = FolderModel(domain.id, domain.name)
        model.rootCollectionId = domain.rootCollectionId
        model.setRootCollectionName(domain.rootCollectionName)
        model.rootFolderId = domain.rootFolderId
        model.setPath(domain.path)

        return model
    }

    /**
     * The owner is converted through transformUser, so a collection without an owner keeps a null
     * owner.
     */
    private fun transformCollection(domain: CollectionDomain): CollectionOrFolderModel {
        val model = CollectionOrFolderModel(domain.collectionId, domain.name)
        model.isPublic = domain.isPublic
        model.isSmart = domain.isSmart
        model.owner = transformUser(domain.owner)

        return model
    }

    fun transformComments(domain: List<CommentDomain>): List<CommentModel> =
        domain.map { transformComment(it) }

    private fun transformComment(domain: CommentDomain): CommentModel {
        val model = CommentModel(domain.commentId, domain.userId)

        model.content = domain.content
        model.dateCreated = domain.dateCreated
        model.dateEdited = domain.dateEdited
        model.userFirstName = domain.userFirstName
        model.userLastName = domain.userLastName

        return model
    }

    /**
     * Copies every link field, the password included, into the model, or returns null when the
     * document has no public link.
     */
    fun transformPublicLink(domain: PublicLinkDomain?): PublicLinkModel? {
        if (domain != null) {
            val model = PublicLinkModel(
                linkId = domain.linkId,
                webUrl = domain.webUrl,
                restUrl = domain.restUrl,
                password = domain.password,
                expiryDate = domain.expiryDate,
                viewOnly = domain.viewOnly,
                maxDownloads = domain.maxDownloads,
                numDownloads = domain.numDownloads
            )
            return model
        }

        return null
    }

    /**
     * Builds the short list form of a details object. A user name is only written when both first
     * and last name exist: an owner with first name Ada and no last name gets a userId but no
     * userName. The link field receives the public link's id, not its URL.
     */
    fun transformDetailsToSimple(domain: DocumentDetailsDomain): DocumentModel {
        val model = DocumentModel(domain.documentId)

        model.fileName = domain.filename
        model.mimeType = domain.mimeType
        if (domain.owner != null) {
            model.userId = domain.owner?.userId
            if (domain.owner?.firstName != null && domain.owner?.lastName != null)
                model.userName = domain.owner?.firstName + " " + domain.owner?.lastName
        }
        if (domain.uploader != null) {
            model.uploaderId = domain.uploader?.userId
            if (domain.uploader?.firstName != null && domain.uploader?.lastName != null)
                model.uploaderName = domain.uploader?.firstName + " " + domain.uploader?.lastName
        }
        model.size = domain.size
        model.versionDate = domain.versionDate
        model.documentDate = domain.documentDate
        model.version = domain.version
        model.downloadedOriginal = domain.downloadedOriginal
        model.downloadedPdf = domain.downloadedPdf
        // The !! cannot fail here because the null check is on the same property just before it.
        if (domain.publicLink != null) {
            model.link = domain.publicLink!!.linkId
        }

        return model
    }

    /**
     * Reverse of the domain-to-model transform for the plain fields only; link,
     * newVersionAvailable and downloadCompletedDate are not carried back to the domain object.
     */
    fun transform(model: DocumentModel): DocumentDomain {
        val domain = DocumentDomain(model.documentId)
        domain.userId = model.userId
        domain.uploaderId = model.uploaderId
        domain.filename = model.fileName
        domain.downloadedOriginal = model.downloadedOriginal
        domain.downloadedPdf = model.downloadedPdf
        domain.size = model.size
        domain.mimeType = model.mimeType
        domain.username = model.userName
        domain.uploaderName = model.uploaderName
        domain.version = model.version
        domain.versionDate = model.versionDate
        domain.documentDate = model.documentDate

        return domain
    }

    fun transform(models: List<DocumentModel>): List<DocumentDomain> =
        models.map { transform(it) }

    /**
     * The local val has the same name as the parameter, but inside its own initializer the name
     * still refers to the parameter, so hits, results and facets are read from the search domain.
     * Results go through transformList and therefore through the single-document transform.
     */
    fun transformSearchResult(model: DocumentSearchDomain): SearchModel {
        val model = SearchModel(
            hits = model.hits,
            results = transformList(model.results),
            facets = transformFacets(model.facets)
        )

        return model
    }

    /**
     * Keeps only id, version and file name of each hit, in result order; hits and facets are not
     * used.
     */
    fun transformSearchToWorkflowSearchModel(model: DocumentSearchDomain): List<WorkflowSearchModel> =
        model.results.map {
            WorkflowSearchModel(it.documentId, it.version, it.filename)
        }

    /**
     * Returns null when the search carried no facets. Inside the result, tags and extensions are
     * each converted separately and may each be null.
     */
    fun transformFacets(domain: DocumentSearchDomain.FacetDomain?): SearchModel.FacetViewModel? {
        if (domain != null) {
            return SearchModel.FacetViewModel(
                transformTags(domain.tags),
                transformExtensions(domain.extension)
            )
        }

        return null
    }

    /**
     * Total, other and missing counts are copied as they are; only the term list is converted.
     */
    private fun transformExtensions(domain: DocumentSearchDomain.FacetExtensionDomain?): SearchModel.FacetExtensionViewModel? {
        if (domain != null) {
            return SearchModel.FacetExtensionViewModel(
                transformTerm(domain.terms),
                domain.total,
                domain.other,
                domain.missing
            )
        }

        return null
    }

    private fun transformTags(domain: DocumentSearchDomain.FacetTagsDomain?): SearchModel.FacetTagsViewModel? {
        if (domain != null) {
            return SearchModel.FacetTagsViewModel(
                transformTerm(domain.terms),
                domain.total,
                domain.other,
                domain.missing
            )
        }

        return null
    }

    /**
     * Each term keeps its count; a null list stays null, while an empty list gives an empty list.
     */
    private fun transformTerm(list: List<DocumentSearchDomain.TermDomain>?): List<SearchModel.TermViewModel>? {
        if (list != null) {
            return list.map { SearchModel.TermViewModel(it.term, it.count) }
        }

        return null
    }

    /**
     * Copies field name and size of each requested facet; a null list yields null, not an empty
     * list.
     */
    fun facetsToDomain(list: List<Facet>?): List<DocumentRequestDomain.Facet>? {
        if (list != null) {
            return list.map { DocumentRequestDomain.Facet(it.field, it.size) }
        }

        return null
    }

    /**
     * Always returns a filter object, even for a null input. In that case the upload date range
     * has both bounds null and extensions and tags are null, so callers get one shape whether or
     * not a filter was chosen.
     */
    fun filterToDomain(filter: Filter?): DocumentRequestDomain.Filter {
        val uploadDate = DocumentRequestDomain.UploadDate(filter?.uploadDate?.getFrom(), filter?.uploadDate?.getTo())
        return DocumentRequestDomain.Filter(
            uploadDate = uploadDate,
            extensions = filter?.extensions,
            tags = filter?.tags
        )
    }

    /**
     * Keys run from 1 to 16; any other number has no entry, which is the case transformGroup
     * handles with its fallback.
     */
    private fun getGroupColors(): Map<Int, String> =
        mapOf(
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
