/*
 * Builds the DocumentRequestData bodies sent to the document search and collection update
 * endpoints. The paged search, the not-in-folder search and the count request all go through
 * getParams. getParams combines a filter from getFilter with an optional text query from getQuery,
 * and adds a named "public-collections" entry when a query exists. For a smart collection with
 * filterParams, that JSON string is parsed with Gson into CollectionFilterParamsResponse to fill
 * the filter and query; any other collection is filtered by its own id. Add and remove requests
 * carry only an action and document ids, and the only state is the fields object shared by the
 * paged searches.
 */
package de.codecentric.centerdevice.base.android.data.repository.collectiondatasource

import android.util.Log

import com.google.gson.Gson

import de.codecentric.centerdevice.base.android.data.cache.database.tenant.CollectionDataEntity
import de.codecentric.centerdevice.base.android.data.net.ApiConstants
import de.codecentric.centerdevice.base.android.data.net.restrequests.searchrequest.DocumentRequestData
import de.codecentric.centerdevice.base.android.data.net.restresponses.collectionResponse.CollectionFilterParamsResponse
import de.codecentric.centerdevice.base.android.data.utils.TimeDateUtils
import de.codecentric.centerdevice.base.android.domain.model.SortCriteria

import java.io.IOException
import java.util.Date

class CollectionRequestFactory {

    /**
     * One instance is assigned to the params of every paged search this factory builds, so
     * changing it after construction would change all later requests.
     */
    private val fields: DocumentRequestData.Fields =
        DocumentRequestData.Fields().apply {
            includes = ApiConstants.DOCUMENT_FIELDS_TO_RETURN
            excludes = null
        }

    /**
     * Builds a "search" request for one page of a collection's documents, with offset, rows, sort,
     * filter and any query coming from getParams.
     */
    fun createSmartCollectionDocumentsRequest(
        collection: CollectionDataEntity,
        offset: Int,
        rows: Int,
        sortCriteria: SortCriteria): DocumentRequestData {

        val data: DocumentRequestData = DocumentRequestData()
        data.action = "search"
        data.params = getParams(collection, offset.toLong(), rows, sortCriteria)
        return data
    }

    fun createSmartCollectionDocumentsRequestNotInFolder(
        collection: CollectionDataEntity,
        offset: Int,
        rows: Int,
        sortCriteria: SortCriteria): DocumentRequestData {

        val data = DocumentRequestData()
        data.action = "search"

        val params = getParams(collection, offset.toLong(), rows, sortCriteria)

        // This assignment replaces any named list getParams set, so a smart collection with a text
        // query loses its "public-collections" entry here and sends only "not-in-folder".
        params.named = listOf(
            DocumentRequestData.Named(
                "not-in-folder",
                DocumentRequestData.NamedParams().apply { include = true }))

        data.params = params

        return data
    }

    /**
     * The add and remove requests carry no paging, sort or filter, only the action and the
     * document ids for the server to apply.
     */
    fun createAddDocumentRequest(documentIds: List<String>) : DocumentRequestData {

        val data = DocumentRequestData().apply {
            action = "add-documents"
            params = DocumentRequestData.Params(documents = documentIds)
        }

        return data
    }

    fun createRemoveDocumentRequest(documentIds: List<String>) : DocumentRequestData {

        val data = DocumentRequestData().apply {
            action = "remove-documents"
            params = DocumentRequestData.Params(documents = documentIds)
        }

        return data
    }

    /**
     * filterParams is parsed twice, once in getFilter and once in getQuery, and each parse is
     * handled on its own. The named list is set only when getQuery produced a query, so a smart
     * collection whose text is empty or null gets a filter but no query and no named entry.
     */
    private fun getParams(
        collection: CollectionDataEntity,
        offset: Long,
        rows: Int,
        sortCriteria: SortCriteria): DocumentRequestData.Params {

        val params = DocumentRequestData.Params()
        params.offset = offset
        params.rows = rows
        params.fields = fields
        params.sort = getSort(sortCriteria)
        params.filter = getFilter(collection)

        // A non-smart collection gets no query or named entry, so its request is just paging, sort
        // and a filter holding its own id.
        if (collection.smart) {
            val filterParams = collection.filterParams

            if (filterParams != null) {
                params.query = getQuery(filterParams)
            }

            if (params.query != null) {
                params.named = getNamed()
            }
        }

        return params
    }



    private fun getSort(sortCriteria: SortCriteria): DocumentRequestData.Sort {
        val sort = DocumentRequestData.Sort()
        sort.field = sortCriteria.field()
        sort.order = sortCriteria.order()
        return sort
    }

    /**
     * The filter comes from one of two sources: the parsed filterParams for a smart collection
     * that has them, or a single-element collection list with the collection's own id. If parsing
     * throws, the error is logged and the filter is returned with only the fields set before the
     * failure, with no fallback to the collection id.
     */
    private fun getFilter(collection: CollectionDataEntity): DocumentRequestData.Filter {

        val filter = DocumentRequestData.Filter()

        if (collection.smart && collection.filterParams != null) {
            try {
                val collectionFilterParams =
                    Gson().fromJson(collection.filterParams,
                        CollectionFilterParamsResponse::class.java)

                filter.mimeTypes = collectionFilterParams.mimeTypes
                filter.tags = collectionFilterParams.tags
                filter.owners = collectionFilterParams.owners
                filter.extensions = collectionFilterParams.extensions
                filter.lastChange = getLastChange(collectionFilterParams)
                filter.collections = collectionFilterParams.collections
                filter.folders = collectionFilterParams.folders

            } catch (throwable: Throwable) {
                Log.e("CollectionReqFactory", throwable.localizedMessage)
            }

        } else {
                val collectionIds: MutableList<String> = mutableListOf()
                collectionIds.add(collection.collectionId)
                filter.collections = collectionIds
        }

        return filter
    }

    /**
     * A positive timeSpan takes precedence over explicit dates. For example, timeSpan 86400 gives
     * from = now minus 86,400,000 ms, one day back, and to = now; with timeSpan 0 the stored
     * timeFrom and timeTo are used instead.
     */
    private fun getLastChange(collectionFilterParams: CollectionFilterParamsResponse): DocumentRequestData.LastChange? {

        return if (collectionFilterParams.timeSpan > 0L) {
            getLastChangeUsingTimeSpan(collectionFilterParams.timeSpan)
        } else {
            getLastChangeUsingDates(collectionFilterParams.timeFrom, collectionFilterParams.timeTo)
        }
    }

    /**
     * The caller must pass a positive timeSpan. With zero or less, lastChange stays null and the
     * !! at the end throws.
     */
    private fun getLastChangeUsingTimeSpan(timeSpan: Long): DocumentRequestData.LastChange {

        var lastChange: DocumentRequestData.LastChange? = null
        val currentTimeInMills = Date().time

        if (timeSpan > 0L) {
            lastChange = DocumentRequestData.LastChange()
            lastChange.to = TimeDateUtils.getDateString(Date(currentTimeInMills))
            // timeSpan is given in seconds
            lastChange.from = TimeDateUtils.getDateString(
                Date(currentTimeInMills - (timeSpan*1000L))
            )
        }

        return lastChange!!
    }

    /**
     * Either bound may be null, which leaves that end of the range open. The result is null only
     * when both dates are null, so no lastChange filter is sent.
     */
    private fun getLastChangeUsingDates(dateFrom: Date?, dateTo: Date?): DocumentRequestData.LastChange? {

        var lastChange: DocumentRequestData.LastChange? = null

        if (dateFrom != null || dateTo != null) {

            lastChange = DocumentRequestData.LastChange()
            lastChange.from = if (dateFrom == null) null else TimeDateUtils.getDateString(dateFrom)
            lastChange.to = if (dateTo == null) null else TimeDateUtils.getDateString(dateTo)
        }

        return lastChange
    }

    /**
     * Returns one "public-collections" entry with include set to true; getParams attaches it only
     * alongside a text query.
     */
    private fun getNamed() : List<DocumentRequestData.Named> {

        val list: MutableList<DocumentRequestData.Named> = mutableListOf()
        val named = DocumentRequestData.Named()
        named.name = "public-collections"
        named.params = getNamedParams()
        list.add(named)

        return list

    }

    private fun getNamedParams(): DocumentRequestData.NamedParams {

        val namedParams = DocumentRequestData.NamedParams()
        namedParams.include = true
        return namedParams
    }

    /**
     * Returns null, and therefore no named entry, when the parsed text is null or empty; only a
     * non-empty text becomes the query.
     */
    private fun getQuery(filterParams: String) : DocumentRequestData.Query? {

        var query: DocumentRequestData.Query? = null

        try {
            val collectionFilterParams: CollectionFilterParamsResponse =
                Gson().fromJson(
                    filterParams,
                    CollectionFilterParamsResponse::class.java)

            if (collectionFilterParams.text != null &&
                collectionFilterParams.text.isNotEmpty()) {

                query = DocumentRequestData.Query()
                query.text = collectionFilterParams.text
            }
        } catch (ioException : IOException) {
            Log.e("CollectionReqFactory",ioException.localizedMessage)
        }

        return query
    }

    /**
     * Count request: same filter and query logic as the paged search, but with no offset, rows,
     * sort or fields.
     */
    fun createDocumentsCountRequest(collection: CollectionDataEntity): DocumentRequestData {
        val data: DocumentRequestData = DocumentRequestData()
        data.action = "search"
        data.params = getParams(collection)
        return data
    }

    /**
     * Overload used only by the count request; it sets the filter, query and named entry exactly
     * as the paged getParams does and leaves the paging fields unset.
     */
    private fun getParams(
        collection: CollectionDataEntity): DocumentRequestData.Params {

        val params = DocumentRequestData.Params()
        params.filter = getFilter(collection)

            if (collection.smart) {
                // A smart collection without filterParams gets no query and is filtered by its
                // own id.
                val filterParams = collection.filterParams
                if (filterParams != null) {
                    params.query = getQuery(filterParams)
                }

                if (params.query != null) {
                    params.named = getNamed()
                }
            }



        return params
    }

}
