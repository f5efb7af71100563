/*
 * Holds one document search response: the total hit count, the returned page of documents, and
 * optional tag and extension facets, each a list of term counts with total, other and missing
 * tallies.
 */
package de.codecentric.centerdevice.base.android.domain.model

class DocumentSearchDomain (val hits: Long, val results: List<DocumentDomain>,
                            val facets: FacetDomain?) {

    /**
     * Outside the constructor, so it starts null until set after creation.
     */
    var requestIdentifier: String? = null

    class FacetDomain (val tags: FacetTagsDomain? = null, val extension: FacetExtensionDomain? = null)

    class FacetTagsDomain (val terms: List<TermDomain>? = null, val total: Long = 0, val other: Long = 0,
                              val missing: Long = 0)

    class FacetExtensionDomain (val terms: List<TermDomain>? = null, val total: Long = 0, val other: Long = 0,
                                   val missing: Long = 0)

    class TermDomain (val term: String? = null, val count: Long = 0)


}
