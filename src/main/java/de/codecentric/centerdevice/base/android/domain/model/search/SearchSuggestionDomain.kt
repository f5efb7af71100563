/*
 * Models a single search suggestion and builds an empty suggestion list tagged with the identifier
 * of a given search request.
 */
package de.codecentric.centerdevice.base.android.domain.model.search

import de.codecentric.centerdevice.base.android.domain.interactor.search.GetSearchSuggestions

/**
 * The domain model for a single search suggestion.
 */
class SearchSuggestionDomain(val id: String, val term: String, val count: Int)

/**
 * Only the request's identifier is carried over, and the suggestions are always an empty list.
 */
fun emptySearchSuggestionListDomain(request: GetSearchSuggestions.SearchRequest) =
  SearchSuggestionListDomain(request.requestIdentifier, emptyList())
