/*
 * Outcomes of adding or deleting a search history entry; only Error carries data, a private string
 * resource id.
 */
package de.codecentric.centerdevice.base.android.presentation.viewmodel.search

sealed class SearchSuggestionActionState {
    object SearchEntryAddedToHistory : SearchSuggestionActionState()
    object SearchEntryDeletedFromHistory : SearchSuggestionActionState()
    class Error(private val messageRes: Int) : SearchSuggestionActionState()
}
