/*
 * States for showing search suggestions: none found, loading, models to render, or error; Loading
 * and Error default to their own string resources.
 */
package de.codecentric.centerdevice.base.android.presentation.viewmodel.search

import de.landbw.izlbw.izmyshare.android.R

sealed class SearchSuggestionState {
    object NoResults : SearchSuggestionState()
    class Loading(val messageRes: Int = R.string.search_suggestions_loading_message) : SearchSuggestionState()
    class Render(val suggestions: List<SearchSuggestionModel>) : SearchSuggestionState()
    class Error(val messageRes: Int = R.string.search_suggestions_loading_error) : SearchSuggestionState()
}
