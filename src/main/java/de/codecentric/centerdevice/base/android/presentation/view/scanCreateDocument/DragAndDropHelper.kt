/*
 * Supplies ItemTouchHelper's callback for a RecyclerView. Any item can be dragged in all four
 * directions, and each step over another item reaches the listener as the two adapter positions.
 */
package de.codecentric.centerdevice.base.android.presentation.view.scanCreateDocument

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Lets the scanned pages be reordered by long-press dragging in any direction; swiping is off.
 * The listener decides whether a move is valid.
 */
class DragAndDropHelper(private val listener: DragAndDropListener) : ItemTouchHelper.Callback() {

    interface DragAndDropListener {
        fun onViewMoved(from: Int, to: Int)
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0)

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        // Returning true tells ItemTouchHelper the swap took place. The listener has to move the
        // data and notify the adapter for the views to match.
        listener.onViewMoved(viewHolder.adapterPosition, target.adapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun isLongPressDragEnabled(): Boolean = true

    override fun isItemViewSwipeEnabled(): Boolean = false
}
