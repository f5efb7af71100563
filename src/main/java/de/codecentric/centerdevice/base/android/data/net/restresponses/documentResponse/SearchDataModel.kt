/*
 * Same shape as DocumentsRootResponse, but it holds DocumentDataEntity rows from the cache
 * database instead of DocumentResponse, plus an optional request identifier.
 */
package de.codecentric.centerdevice.base.android.data.net.restresponses.documentResponse

import de.codecentric.centerdevice.base.android.data.cache.database.tenant.DocumentDataEntity

class SearchDataModel(
        val requestIdentifier: String? = null,
        val hits: Long = 0L,
        val documents: List<DocumentDataEntity> = emptyList(),
        val facets: FacetsResponse? = null
)
