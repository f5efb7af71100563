/*
 * Holds facet counts for the extension and tags facets, each reached through its own nullable
 * property.
 */
package de.codecentric.centerdevice.base.android.data.net.restresponses.documentResponse

class FacetsResponse {

    val extension: Extension? = null
    val tags: Tags? = null

    /**
     * Tags and Extension have the same shape: missing, other and total counts plus a list of
     * terms.
     */
    class Tags {
        val missing: Long = 0
        val other: Long = 0
        val terms: List<Term>? = null
        val total: Long = 0
    }

    class Extension {
        val missing: Long = 0
        val other: Long = 0
        val terms: List<Term>? = null
        val total: Long = 0
    }

    /**
     * Pairs a facet term string with its count.
     */
    class Term {
        val count: Long = 0
        val term: String? = null
    }
}
