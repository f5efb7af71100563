/*
 * Presentation copy of a search suggestion; the secondary constructor builds it by taking id, term
 * and count from the domain object.
 */
package de.codecentric.centerdevice.base.android.presentation.viewmodel.search

import de.codecentric.centerdevice.base.android.domain.model.search.SearchSuggestionDomain

data class SearchSuggestionModel(
    val id: String,
    val term: String,
    val count: Int
) {
    constructor(searchSuggestion: SearchSuggestionDomain) : this(searchSuggestion.id, searchSuggestion.term, searchSuggestion.count)
}
