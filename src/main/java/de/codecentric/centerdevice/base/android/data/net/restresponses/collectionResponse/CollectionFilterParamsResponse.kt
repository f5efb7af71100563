/*
 * Saved search filter of a collection as Gson reads it, mirroring search request criteria and
 * reusing that request's Folders type.
 */
package de.codecentric.centerdevice.base.android.data.net.restresponses.collectionResponse

import com.google.gson.annotations.SerializedName

import de.codecentric.centerdevice.base.android.data.net.restrequests.searchrequest.DocumentRequestData

import java.util.Date

/**
 * All parameters have defaults, so Kotlin generates a no-arg constructor and Gson keeps the empty
 * list, 0 or null for any key missing from the JSON; a key sent as JSON null still yields null,
 * which the nullable types allow.
 */
class CollectionFilterParamsResponse(
        @SerializedName("mimetypes") val mimeTypes: List<String>? = emptyList(),
        @SerializedName("time-span") val timeSpan: Long = 0,
        @SerializedName("time-from") val timeFrom: Date? = null,
        @SerializedName("time-to") val timeTo: Date? = null,
        val text: String? = null,
        val tags: List<String>? = emptyList(),
        val owners: List<String>? = emptyList(),
        val collections: List<String>? = emptyList(),
        val folders: DocumentRequestData.Folders? = null,
        val extensions: List<String>? = emptyList(),
        private val named: List<Any>? = emptyList()
)
