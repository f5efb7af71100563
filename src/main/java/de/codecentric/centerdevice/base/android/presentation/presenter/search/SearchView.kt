/*
 * Contract for a loading-aware view that displays one mapped document search result.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.search

import de.codecentric.centerdevice.base.android.presentation.model.SearchModel
import de.codecentric.centerdevice.base.android.presentation.presenter.LoadDataView

interface SearchView : LoadDataView {

    fun presentSearchResult(searchResult: SearchModel)
}
