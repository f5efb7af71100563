/*
 * Callback contract a suggestion row uses to report that the user tapped its delete control.
 */
package de.codecentric.centerdevice.base.android.presentation.view.search.searchSuggestion

import de.codecentric.centerdevice.base.android.presentation.viewmodel.search.SearchSuggestionModel

interface OnDeleteSearchSuggestionListener {
    fun onDeleteSearchSuggestionClicked(suggestionModel: SearchSuggestionModel)
}
