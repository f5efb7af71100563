/*
 * Reuses the document search's FacetsResponse; facets is null when the answer carries no facets
 * key.
 */
package de.codecentric.centerdevice.base.android.data.net.restresponses.tagResponse

import de.codecentric.centerdevice.base.android.data.net.restresponses.documentResponse.FacetsResponse

/**
 * Answer of the tags facet search; the tags are the terms of facets.tags.
 */
class TagListResponse {
    val facets: FacetsResponse? = null
}
