/*
 * Models a document search request as nested mutable objects that Gson turns into JSON.
 * DocumentRequestData holds an action and a Params tree; Params holds the query, filter, field
 * selection, paging, sort, facets and named entries; Filter narrows results by dates, size, names,
 * people, tags, groups, collections, folders and ids. With no arguments the action is search with
 * offset 0 and 50 rows, sorted by SortCriteria.VERSION_DATE_DESC and including
 * ApiConstants.DOCUMENT_FIELDS_TO_RETURN. Callers mutate these defaulted objects or replace them
 * before serialization.
 */
package de.codecentric.centerdevice.base.android.data.net.restrequests.searchrequest

import com.google.gson.annotations.SerializedName
import de.codecentric.centerdevice.base.android.data.net.ApiConstants
import de.codecentric.centerdevice.base.android.domain.model.SortCriteria

class DocumentRequestData(var action: String? = "search", var params: DocumentRequestData.Params = DocumentRequestData.Params()) {
    /**
     * Lives outside params and is not a constructor argument; it starts as null until a caller
     * sets it.
     */
    var requestIdentifier: String? = null

    class UploadDate(var from: String? = null, var to: String? = null)

    /**
     * Both defaults come from the same SortCriteria entry, so field and order stay consistent
     * unless only one of them is overridden.
     */
    class Sort(var field: String? = SortCriteria.VERSION_DATE_DESC.field(), var order: String? = SortCriteria.VERSION_DATE_DESC.order())

    class Size(var from: String? = null, var to: String? = null)

    class Query(var text: String? = null)

    class NamedParams(var include: Boolean? = null, private var status: String? = null, private var role: String? = null)

    class Named(var name: String? = null, var params: NamedParams? = null)

    class LastChange(var from: String? = null, var to: String? = null)

    /**
     * Deep is private and cannot be changed after construction, so a caller who needs a deep
     * folder search must pass it to the constructor.
     */
    class Folders(var ids: List<String>? = null, private var deep: Boolean? = false)

    class Fields(var includes: List<String>? = ApiConstants.DOCUMENT_FIELDS_TO_RETURN, var excludes: List<String>? = null)

    class Facet(private var field: String?, private var size: Int?)

    class Filter(@SerializedName("upload-date") var uploadDate: UploadDate? = null,
                 @SerializedName("last-change") var lastChange: LastChange? = null,
                 @SerializedName("extended-metadata") var extendedMetadata: String? = null,
                 @SerializedName("mimetypes") var mimeTypes: List<String>? = null,
                 var size: Size? = null,
                 var filenames: List<String>? = null,
                 var extensions: List<String>? = null,
                 var titles: List<String>? = null,
                 var authors: List<String>? = null,
                 var owners: List<String>? = null,
                 var tags: List<String>? = null,
                 var groups: List<String>? = null,
                 var collections: List<String>? = null,
                 var folders: Folders? = null,
                 var ids: List<String>? = null
    )

    /**
     * Default arguments are evaluated on each call, so each new Params gets its own Filter, Fields
     * and Sort instances. Changing one request's filter does not touch another request's filter.
     */
    class Params(var query: Query? = null,
                 var filter: Filter? = Filter(),
                 var version: Int? = null,
                 var named: List<Named>? = null,
                 var fields: Fields? = Fields(),
                 var offset: Long? = 0,
                 var rows: Int? = 50,
                 var sort: Sort? = Sort(),
                 var facet: List<Facet>? = null,
                 var documents: List<String>? = null,
                 var filename: String? = null,
                 @SerializedName("remove-from-collection")
                 var alsoRemoveFromCollection: Boolean? = null)
}
