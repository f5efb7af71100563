/*
 * Holds one search response: the matching documents, a hit count and facet data. The nested
 * classes mirror the facet layout, with tag and file-extension facets each holding a list of
 * term/count pairs plus total, other and missing counts.
 */
package de.codecentric.centerdevice.base.android.presentation.model

class SearchModel(
  private val hits: Long,
  val results: List<DocumentModel>,
  private val facets: FacetViewModel?
) {

  class FacetViewModel(
    val tags: FacetTagsViewModel? = null,
    val extension: FacetExtensionViewModel? = null
  )

  class FacetTagsViewModel(
    val terms: List<TermViewModel>? = null,
    private val total: Long = 0,
    private val other: Long = 0,
    private val missing: Long = 0
  )

  class FacetExtensionViewModel(
    val terms: List<TermViewModel>? = null,
    private val total: Long = 0,
    private val other: Long = 0,
    private val missing: Long = 0
  )

  class TermViewModel(
    val term: String? = null,
    val count: Long = 0
  )
}
