/*
 * Contract for a loading-aware view that receives a facet search outcome as a hit count paired
 * with a facet view model.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.search

import de.codecentric.centerdevice.base.android.presentation.model.SearchModel
import de.codecentric.centerdevice.base.android.presentation.presenter.LoadDataView

interface SearchFacetsView : LoadDataView {

    fun presentFacetsResult(facetsResult: Pair<Long, SearchModel.FacetViewModel>)
}
