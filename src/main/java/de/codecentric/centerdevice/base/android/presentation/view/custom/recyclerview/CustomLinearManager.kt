/*
 * Lays items out in a line and, after each layout pass, hands the first and last visible positions
 * to a LayoutManagerCallback. The callback is lateinit, so setManagerCallback has to run before
 * layout begins.
 */
package de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CustomLinearManager(context: Context, orientation: Int = RecyclerView.VERTICAL, reverseLayout: Boolean = false)
    : LinearLayoutManager(context, orientation, reverseLayout) {

    private lateinit var callback: LayoutManagerCallback

    fun setManagerCallback(layoutManagerCallback: LayoutManagerCallback) {
        this.callback = layoutManagerCallback
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        super.onLayoutChildren(recycler, state)
        callback.onItemsLoaded(findFirstVisibleItemPosition(), findLastVisibleItemPosition())
    }
}
