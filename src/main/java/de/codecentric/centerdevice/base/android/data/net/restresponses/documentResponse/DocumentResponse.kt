/*
 * Models one document as decoded from JSON, with hyphenated keys such as locked-by and
 * version-details mapped onto camel-case properties. Nested types carry collections, shared groups
 * and users, representation flags and version history, and the extension functions read the
 * representations property.
 */
package de.codecentric.centerdevice.base.android.data.net.restresponses.documentResponse

import com.google.gson.annotations.SerializedName
import de.codecentric.centerdevice.base.android.data.net.restresponses.shared.SharedGroupsResponse
import de.codecentric.centerdevice.base.android.data.net.restresponses.shared.SharedUsersResponse
import java.util.Date

class DocumentResponse {
    val collections: DocumentCollectionsResponse? = null
    val comments: Int = 0
    @SerializedName("document-date") val documentDate: Date? = null
    val filename: String? = null
    val folders: List<String>? = null
    val groups: SharedGroupsResponse? = null
    /**
     * Unlike most properties, id is declared non-null, so callers can use it without a null check.
     */
    val id: String = ""
    val link: String? = null
    @SerializedName("locked-by") val locker: String? = null
    @SerializedName("mimetype") val mimeType: String? = null
    val owner: String? = null
    val pages: Int = 0
    val representations: DocumentRepresentationsResponse? = null
    val score: Double = 0.0
    val size: Long = 0L
    val tags: List<String>? = null
    val title: String? = null
    @SerializedName("upload-date") val uploadDate: Date? = null
    val uploader: String? = null
    val users: SharedUsersResponse? = null
    val version: Int = 0
    @SerializedName("version-date") val versionDate: Date? = null
    /**
     * Each entry describes one version with its own date, size, page count and uploader.
     */
    @SerializedName("version-details") val versionDetails: List<DocumentVersionResponse>? = null
}
