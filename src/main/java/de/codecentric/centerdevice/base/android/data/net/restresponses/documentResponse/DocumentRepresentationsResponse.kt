/*
 * Holds one nullable string per representation format, which the extension functions in
 * DocumentRepresentationsResponseKt compare against yes.
 */
package de.codecentric.centerdevice.base.android.data.net.restresponses.documentResponse

data class DocumentRepresentationsResponse(
        val jpg: String? = null,
        val mp4: String? = null,
        val pdf: String? = null,
        val fulltext: String? = null,
        val png: String? = null
)
