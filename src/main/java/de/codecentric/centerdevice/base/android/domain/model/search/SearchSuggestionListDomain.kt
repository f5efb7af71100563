package de.codecentric.centerdevice.base.android.domain.model.search

/**
 * The domain model representing a list of search suggestions.
 */
class SearchSuggestionListDomain(
  val requestIdentifier: String,
  val suggestions: List<SearchSuggestionDomain>
)
