/*
 * Lays items out in a grid and, after each layout pass, reports the first and last visible
 * positions to a LayoutManagerCallback. setManagerCallback must be called before the first layout,
 * because onLayoutChildren reads the lateinit callback.
 */
package de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CustomGridManager(context: Context, spanCount: Int = 0, orientation: Int = GridLayoutManager.VERTICAL, reverseLayout: Boolean = false)
    : GridLayoutManager(context, spanCount, orientation, reverseLayout) {

    private lateinit var layoutManagerCallback: LayoutManagerCallback

    fun setManagerCallback(layoutManagerCallback: LayoutManagerCallback) {
        this.layoutManagerCallback = layoutManagerCallback
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        super.onLayoutChildren(recycler, state)
        layoutManagerCallback.onItemsLoaded(findFirstVisibleItemPosition(), findLastVisibleItemPosition())
    }
}
