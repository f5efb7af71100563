/*
 * Drives paged loading of a RecyclerView from its scroll events. It keeps a page counter, the item
 * count seen after the last load and a loading flag; each onScrolled first reacts to a shrunk or
 * grown item count, then asks for the next page when the last visible item is near the end.
 * Callers call resetState when they replace the list wholesale.
 */
package de.codecentric.centerdevice.base.android.presentation.util

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Calls [onLoadMore] once the list is scrolled to within [visibleThreshold] items of its end and
 * the previous load has delivered its items. A grid counts its threshold in rows.
 */
abstract class EndlessRecyclerViewScrollListener(private val layoutManager: LinearLayoutManager) :
    RecyclerView.OnScrollListener() {

    private var visibleThreshold = 5
    private var currentPage = 0
    private var previousTotalItemCount = 0
    private var loading = true
    private val startingPageIndex = 0

    init {
        if (layoutManager is GridLayoutManager) {
            // The threshold becomes rows of items, e.g. a grid of 3 spans waits until within 15
            // items of the end.
            visibleThreshold *= layoutManager.spanCount
        }
    }

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        val totalItemCount = layoutManager.itemCount
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

        // The list was emptied: start again from the first page.
        if (totalItemCount < previousTotalItemCount) {
            // Any shrink resets the page counter, but only a list emptied to zero items also sets
            // loading again.
            currentPage = startingPageIndex
            previousTotalItemCount = totalItemCount
            if (totalItemCount == 0) {
                loading = true
            }
        }
        // The item count grew, so the last load has finished.
        if (loading && totalItemCount > previousTotalItemCount) {
            // A load that adds no items leaves loading set, so no further page is asked for until
            // the item count changes.
            loading = false
            previousTotalItemCount = totalItemCount
        }
        // E.g. 20 items and last visible position 16: 16 + 5 = 21 > 20, so page 1 is requested; at
        // position 14, 19 is not greater and nothing happens.
        if (!loading && lastVisibleItemPosition + visibleThreshold > totalItemCount) {
            currentPage++
            onLoadMore(currentPage, totalItemCount, view)
            loading = true
        }
    }

    fun resetState() {
        currentPage = startingPageIndex
        previousTotalItemCount = 0
        loading = true
    }

    abstract fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView)
}
