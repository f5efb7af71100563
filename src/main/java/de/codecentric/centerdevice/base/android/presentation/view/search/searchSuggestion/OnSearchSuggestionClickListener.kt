/*
 * Callback contract a suggestion row uses to report that the user tapped the suggestion text
 * itself.
 */
package de.codecentric.centerdevice.base.android.presentation.view.search.searchSuggestion

import de.codecentric.centerdevice.base.android.presentation.viewmodel.search.SearchSuggestionModel

interface OnSearchSuggestionClickListener {
    fun onSearchSuggestionClicked(suggestionModel: SearchSuggestionModel)
}
