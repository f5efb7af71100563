/*
 * Top-level search result holding the total hit count, the returned documents and optional facets.
 */
package de.codecentric.centerdevice.base.android.data.net.restresponses.documentResponse

class DocumentsRootResponse(
        val hits: Long = 0L,
        val documents: List<DocumentResponse> = emptyList(),
        val facets: FacetsResponse? = null
)
