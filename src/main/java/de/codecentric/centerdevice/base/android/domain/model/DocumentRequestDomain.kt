/*
 * Builds the request body for a document search: companion factory functions assemble a Params
 * tree of small nested value classes (query, filter, named options, fields, paging, sort, facets)
 * and wrap it in a DocumentRequestDomain. The free-text factories share one facet rule and differ
 * only in how they scope the Filter. The workflow factories skip query and filter and send a
 * single named "workflow" entry carrying a status and a role. The scoped factories change the
 * Filter object they receive, so the caller sees the new scope afterwards.
 */
package de.codecentric.centerdevice.base.android.domain.model

import de.codecentric.centerdevice.base.android.domain.model.workflow.WorkflowRoles
import de.codecentric.centerdevice.base.android.domain.model.workflow.WorkflowStatus
import java.util.UUID

/**
 * requestIdentifier defaults to a new random UUID string, so each instance the factories build
 * carries a distinct id; action defaults to "search".
 */
class DocumentRequestDomain(val requestIdentifier: String = UUID.randomUUID().toString(), val action: String? = "search",
                            val params: Params = Params()) {

    companion object {
        /**
         * Also the default for Fields.includes and Params.fields, so every request asks for this
         * field set unless other Fields are passed.
         */
        val DOCUMENT_FIELDS_TO_RETURN = arrayListOf("id", "filename", "version", "version-date", "document-date", "upload-date",
            "uploader", "owner", "link", "collections", "representations", "score")

        fun createWith(searchText: String, filter: Filter, facets: List<Facet>?, offset: Long, rows: Int,
                       sortCriteria: Sort): DocumentRequestDomain {

            val query = Query(searchText)
            val fields = Fields(DOCUMENT_FIELDS_TO_RETURN)
            // include is true only for non-empty search text; for example "" gives include=false
            // and "invoice" gives include=true.
            val namedParams = NamedParams(searchText.isNotEmpty())
            val named = arrayListOf(Named("public-collections", namedParams))
            // facets are only requested when no result rows are fetched
            val finalFacets = if (rows == 0 && facets != null && facets.isNotEmpty()) {
                // For example rows=0 with two facets sends both, while rows=20, a null list or an
                // empty list sends null.
                facets
            } else
                null

            val params = Params(query = query, filter = filter, named = named, fields = fields, offset = offset, rows = rows,
                sort = sortCriteria, facet = finalFacets)
            return DocumentRequestDomain(params = params)
        }

        /**
         * The four workflow factories differ only in their status and role pair (STARTED or
         * COMPLETED, CREATOR or RESPONDER); all sort newest version date first and leave query,
         * filter and facet null through the Params defaults.
         */
        fun createForMyStartedRequests(offset: Long, rows: Int): DocumentRequestDomain {
            val sort = Sort(SortCriteria.VERSION_DATE_DESC.field(), SortCriteria.VERSION_DATE_DESC.order())
            val namedParams = NamedParams(status = WorkflowStatus.STARTED.value(), role = WorkflowRoles.CREATOR.role())
            val named = arrayListOf(Named("workflow", namedParams))
            val params = Params(offset = offset, rows = rows, sort = sort, named = named)
            return DocumentRequestDomain(params = params)
        }

        fun createForToDoStartedRequests(offset: Long, rows: Int): DocumentRequestDomain {
            val sort = Sort(SortCriteria.VERSION_DATE_DESC.field(), SortCriteria.VERSION_DATE_DESC.order())
            val namedParams = NamedParams(status = WorkflowStatus.STARTED.value(), role = WorkflowRoles.RESPONDER.role())
            val named = arrayListOf(Named("workflow", namedParams))
            val params = Params(offset = offset, rows = rows, sort = sort, named = named)
            return DocumentRequestDomain(params = params)
        }

        fun createForToDoCompletedRequests(offset: Long, rows: Int): DocumentRequestDomain {
            val sort = Sort(SortCriteria.VERSION_DATE_DESC.field(), SortCriteria.VERSION_DATE_DESC.order())
            val namedParams = NamedParams(status = WorkflowStatus.COMPLETED.value(), role = WorkflowRoles.RESPONDER.role())
            val named = arrayListOf(Named("workflow", namedParams))
            val params = Params(offset = offset, rows = rows, sort = sort, named = named)
            return DocumentRequestDomain(params = params)
        }

        fun createForMyCompletedRequests(offset: Long, rows: Int): DocumentRequestDomain {
            val sort = Sort(SortCriteria.VERSION_DATE_DESC.field(), SortCriteria.VERSION_DATE_DESC.order())
            val namedParams = NamedParams(status = WorkflowStatus.COMPLETED.value(), role = WorkflowRoles.CREATOR.role())
            val named = arrayListOf(Named("workflow", namedParams))
            val params = Params(offset = offset, rows = rows, sort = sort, named = named)
            return DocumentRequestDomain(params = params)
        }

        /**
         * Unlike the first createWith, this overload sets no named entry, so no public-collections
         * option is sent; fields still come from the Params default.
         */
        fun createWith(searchText: String, filter: Filter, facets: List<Facet>?, offset: Long, rows: Int,
                       collection: Collection, sortCriteria: Sort): DocumentRequestDomain {
            val query = Query(searchText)
            filter.apply {
                // Replaces any earlier collection list with just this id and clears folders, so a
                // filter reused after a folder search loses its folder scope.
                collections = arrayListOf(collection.collectionId)
                folders = null
            }
            val finalFacets = if (rows == 0 && facets != null && facets.isNotEmpty()) {
                facets
            } else
                null

            val params = Params(query = query, filter = filter, offset = offset, rows = rows,
                sort = sortCriteria, facet = finalFacets)
            return DocumentRequestDomain(params = params)
        }

        fun createWith(searchText: String, filter: Filter, facets: List<Facet>?, offset: Long, rows: Int,
                       folder: Folder, sortCriteria: Sort): DocumentRequestDomain {
            val query = Query(searchText)
            filter.apply {
                // Scopes to this one folder id with deepSearch set, and clears collections so the
                // two scopes never travel together.
                folders = Folders(ids = arrayListOf(folder.folderId), deepSearch = true)
                collections = null
            }
            val finalFacets = if (rows == 0 && facets != null && facets.isNotEmpty()) {
                facets
            } else
                null

            val params = Params(query = query, filter = filter, offset = offset, rows = rows,
                sort = sortCriteria, facet = finalFacets)
            return DocumentRequestDomain(params = params)
        }

        fun createWith(searchText: String, filter: Filter, facets: List<Facet>?, offset: Long, rows: Int,
                       user: User, sortCriteria: Sort): DocumentRequestDomain {
            val query = Query(searchText)
            filter.apply {
                // Only owners is replaced; collections and folders already set on a reused filter
                // stay, so they combine with the owner scope.
                owners = arrayListOf(user.userId)
            }
            val fields = Fields(DOCUMENT_FIELDS_TO_RETURN)
            // Here the public-collections include is always true, whatever the search text, unlike
            // the first createWith.
            val named = arrayListOf(Named("public-collections", NamedParams(true)))
            val finalFacets = if (rows == 0 && facets != null && facets.isNotEmpty()) {
                facets
            } else
                null

            val params = Params(query = query, filter = filter, named = named, fields = fields, offset = offset, rows = rows,
                sort = sortCriteria, facet = finalFacets)
            return DocumentRequestDomain(params = params)
        }
    }

    /**
     * With no arguments this means no query or filter, offset 0, rows 0 and relevance sort; rows 0
     * is also the case in which the factories attach facets.
     */
    class Params(val query: Query? = null, val filter: Filter? = null, val version: Int? = null,
                       val named: List<Named>? = null, val fields: Fields = Fields(DOCUMENT_FIELDS_TO_RETURN),
                       val offset: Long = 0, val rows: Int = 0, val sort: Sort = Sort(),
                       val facet: List<Facet>? = null, val documents: List<String>? = null,
                       val filename: String? = null)

    class Query (val text: String? = null)

    class Named (val name: String? = null, val params: NamedParams? = null)

    class Fields (val includes: List<String>? = DOCUMENT_FIELDS_TO_RETURN, val excludes: List<String>? = null)

    /**
     * Defaults to relevance ordering when no criteria are given.
     */
    class Sort (val field: String? = SortCriteria.RELEVANCE.field(), val order: String? = SortCriteria.RELEVANCE.order())

    class Facet (val field: String?, val size: Int?)

    /**
     * owners, collections and folders are var so the factories can rescope an existing filter;
     * every other criterion is fixed when the Filter is created.
     */
    class Filter (val uploadDate: UploadDate? = null, val lastChange: LastChange? = null,
                        val extendedMetadata: String? = null, val mimeTypes: List<String>? = null,
                        val size: Size? = null, val filenames: List<String>? = null,
                        val extensions: List<String>? = null, val titles: List<String>? = null,
                        val authors: List<String>? = null, var owners: List<String>? = null, val tags: List<String>? = null,
                        val groups: List<String>? = null,
                        var collections: List<String>? = null,
                        var folders: Folders? = null)

    class UploadDate (val from: String? = null, val to: String? = null)

    /**
     * Unlike UploadDate, from and to cannot be passed to a constructor and start as null.
     */
    class LastChange {
        val from: String? = null
        val to: String? = null
    }

    class Size {
        val from: String? = null
        val to: String? = null
    }

    class Folders(val ids: List<String>? = null, val deepSearch: Boolean? = null)

    /**
     * The factories use include with the "public-collections" entry and status with role for the
     * "workflow" entry.
     */
    class NamedParams (val include: Boolean? = null, val status: String? = null, val role: String? = null)
}
