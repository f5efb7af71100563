/*
 * Shows filter rows from a TimelineFilterItemController and acts as the click callback of each
 * row, so a row click flips the model's selection in the controller. Items given to setItems
 * appear only after showItems, filterBy or resetFilter fills the visible list. Those calls, like
 * deselectAll, redraw the whole list. getSelectedItems returns the names, not the ids, of the
 * selected models.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.timeline.filter.recyclerview

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.codecentric.centerdevice.base.android.presentation.util.ViewUtils
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewTypeFactory
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewTypeFactoryImpl
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.RecyclerViewActionsCallback

class TimelineFilterItemAdapter(
    private val itemsController: TimelineFilterItemController = TimelineFilterItemController()
) :
    RecyclerView.Adapter<TimelineFilterEventViewHolder>(), RecyclerViewActionsCallback<TimelineSearchRecyclerViewModel> {
    private val viewHolderFactory: BaseRecyclerViewTypeFactory// viewHolder factory type

    init {
        // Builds the holder factory with this adapter as its argument; the adapter itself
        // implements the row callback.
        viewHolderFactory = BaseRecyclerViewTypeFactoryImpl(this)
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TimelineFilterEventViewHolder {
        // The view type from getItemViewType is used both to inflate the row and to pick the
        // holder, so the cast assumes that type maps to this holder class.
        return viewHolderFactory.getHolder(
            viewType,
            ViewUtils.inflateView(parent, viewType)
        ) as TimelineFilterEventViewHolder
    }

    override fun onBindViewHolder(holder: TimelineFilterEventViewHolder, position: Int) {
        holder.bind(itemsController[position])
    }

    override fun getItemCount(): Int {
        return itemsController.size()
    }

    override fun getItemViewType(position: Int): Int {
        return itemsController[position].type(viewHolderFactory, false)
    }

    override fun onItemClick(viewModel: TimelineSearchRecyclerViewModel) {
        // No notify call follows, since the row's checkbox already shows the new state. Reordering
        // waits for the next showItems, filterBy or resetFilter.
        itemsController.executeSelection(viewModel)
    }

    override fun onItemLongClick(viewModel: TimelineSearchRecyclerViewModel) {
        TODO("Not yet implemented")
    }

    override fun onItemMenuClick(viewModel: TimelineSearchRecyclerViewModel, anchorView: View) {
        TODO("Not yet implemented")
    }

    override fun onMultiSelectClick(viewModel: TimelineSearchRecyclerViewModel) {
        TODO("Not yet implemented")
    }

    fun setItems(items: List<TimelineSearchRecyclerViewModel>) {
        itemsController.setSearchItems(items)
    }

    /**
     * @param selectedIds list of ids selected beforehand
     */
    fun selectItems(selectedIds: List<String>) {
        // executeSelection flips selection, so an id that is already selected gets deselected. The
        // visible list is not refreshed here.
        itemsController.getAllItems()
            .filterSelected(selectedIds)
            .forEach { itemsController.executeSelection(it) }
    }

    fun deselectAll() {
        itemsController.deselectAllItems()
        notifyDataSetChanged()
    }

    fun showItems() {
        itemsController.showItems()
        notifyDataSetChanged()
    }

    fun filterBy(searchTerm: String) {
        itemsController.filterBy(searchTerm)
        notifyDataSetChanged()
    }

    fun getSelectedItems(): List<String> {
        return itemsController.selectedItems.map { it.name }
    }

    fun resetFilter() {
        itemsController.resetFilter()
        notifyDataSetChanged()
    }
}
