/*
 * Shows searchable user and group rows in a RecyclerView and tracks which rows are picked. Data,
 * filtering and selection all live in SearchRelatedItemController. Each public method delegates to
 * it and, where the visible rows change, calls notifyDataSetChanged. Row clicks come back through
 * the actions callback and go to the same executeSelection call that selectItems uses. setItems
 * and selectItems do not refresh the list, so a caller follows them with showItems.
 */
package de.codecentric.centerdevice.base.android.presentation.view.workflow.search

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import de.codecentric.centerdevice.base.android.presentation.util.inflateView
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewHolder
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewModel
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewTypeFactory
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewTypeFactoryImpl
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.RecyclerViewActionsCallback

/**
 * This adapter is used in conjunction with the SearchUsersOrGroupsActivity.
 */

class SearchUsersOrGroupsAdapter(
    private val itemsController: SearchRelatedItemController = SearchRelatedItemController()
) : RecyclerView.Adapter<BaseRecyclerViewHolder<in BaseRecyclerViewModel>>(),
    RecyclerViewActionsCallback<WorkflowSearchRecyclerViewModel> {

    // View type creator.
    private val viewHolderFactory: BaseRecyclerViewTypeFactory = BaseRecyclerViewTypeFactoryImpl(this)

    init {
        // Stable ids are turned on, but getItemId returns the position, so an id follows the slot,
        // not the item, when filtering changes the rows.
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<BaseRecyclerViewModel> {
        // The view type chosen in getItemViewType is also what inflateView receives when the row
        // view is built.
        return this.viewHolderFactory.getHolder(viewType, parent.inflateView(viewType))
                as BaseRecyclerViewHolder<BaseRecyclerViewModel>
    }

    override fun onBindViewHolder(holder: BaseRecyclerViewHolder<in BaseRecyclerViewModel>, position: Int) {
        // Positions index the controller's current rows, so binding always reflects the latest
        // filter.
        holder.bind(this.itemsController.get(position))
    }

    override fun getItemCount(): Int {
        return this.itemsController.size()
    }

    override fun getItemViewType(position: Int): Int {
        // Each row model reports its own view type through the factory.
        return this.itemsController.get(position).type(this.viewHolderFactory, false)
    }

    override fun getItemId(position: Int): Long = position.toLong()

    override fun onItemClick(viewModel: WorkflowSearchRecyclerViewModel) {
        // Selection state changes only inside the controller, and this method itself does not
        // refresh the list.
        itemsController.executeSelection(viewModel)
    }

    override fun onItemMenuClick(viewModel: WorkflowSearchRecyclerViewModel, anchorView: View) {
        // not needed
    }

    override fun onItemLongClick(viewModel: WorkflowSearchRecyclerViewModel) {
        // not needed
    }

    override fun onMultiSelectClick(viewModel: WorkflowSearchRecyclerViewModel) {
        // not needed
    }

    fun setItems(users: List<WorkflowSearchRecyclerViewModel>, groups: List<WorkflowSearchRecyclerViewModel>) {
        itemsController.setGroupAndUsersItems(users, groups)
    }

    fun selectItems(selectedIds: List<String>) {
        // Keeps only the loaded items whose ids are in selectedIds and runs each through the same
        // selection call as a click. Ids with no loaded item are skipped.
        itemsController.getAllItems().filterSelected(selectedIds).forEach { it ->
            itemsController.executeSelection(it)
        }
    }

    fun deselectAll() {
        itemsController.deselectAllItems()
        this.notifyDataSetChanged()
    }

    fun showItems() {
        itemsController.showItems()
        this.notifyDataSetChanged()
    }

    fun filterBy(searchTerm: String) {
        itemsController.filterBy(searchTerm)
        this.notifyDataSetChanged()
    }

    /**
     * The activity reads this on confirm and passes it to the view model.
     */
    fun getSelectedItems() = itemsController.getSelectedItems()

    fun resetFilter() {
        itemsController.resetFilter()
        this.notifyDataSetChanged()
    }
}
