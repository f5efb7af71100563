/*
 * Backs a RecyclerView of users and groups to share with. Row data comes from an ItemController
 * and view holders from a type factory. A tap is handed to the item controller, then the
 * ShareController is asked whether share requests are pending, and the ShareAdapterCallback
 * enables or disables the actions menu to match. The pending share and un-share sets are exposed
 * for reading and clearing. Callers seed the rows with addAll and the preselected state with
 * initSelectionState.
 */
package de.codecentric.centerdevice.base.android.presentation.view.share.list.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import de.codecentric.centerdevice.base.android.presentation.util.inflateView
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewHolder
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewModel
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewTypeFactory
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewTypeFactoryImpl
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.RecyclerViewActionsCallback
import de.codecentric.centerdevice.base.android.presentation.view.share.list.ShareAdapterCallback
import de.codecentric.centerdevice.base.android.presentation.view.share.list.adapter.itemcontroller.AdapterItemController
import de.codecentric.centerdevice.base.android.presentation.view.share.list.adapter.itemcontroller.ShareItemController
import de.codecentric.centerdevice.base.android.presentation.view.share.list.adapter.model.UsersOrGroupsRecyclerViewModel
import de.landbw.izlbw.izmyshare.android.R

/**
 * By default itemsController is built with the two header labels read from resources and with the
 * same shareItemController instance given as the third constructor argument. A caller who replaces
 * only shareItemController therefore also feeds it to the default item controller.
 */
class ShareAdapter(context: Context,
                   private val actionsDelegate: ShareAdapterCallback,
                   private val shareItemController: ShareController = ShareItemController(),
                   private val itemsController: ItemController =
                           AdapterItemController(context.getString(R.string.shared_with_header_label),
                                                 context.getString(R.string.shared_with_groups_header_label),
                                                 shareItemController))
    : RecyclerView.Adapter<BaseRecyclerViewHolder<BaseRecyclerViewModel>>(),
        RecyclerViewActionsCallback<UsersOrGroupsRecyclerViewModel> {

    private val viewHolderFactory: BaseRecyclerViewTypeFactory = BaseRecyclerViewTypeFactoryImpl(this)


    init {
        // Stable ids are declared, and getItemId supplies the row position as the id.
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
            : BaseRecyclerViewHolder<BaseRecyclerViewModel> {
        // The int from getItemViewType is used both to inflate the row view and to pick the holder
        // from the factory. The cast to the generic holder type is unchecked.
        val view = parent.inflateView(viewType)
        return viewHolderFactory.getHolder(viewType, view) as BaseRecyclerViewHolder<BaseRecyclerViewModel>
    }

    override fun onBindViewHolder(holder: BaseRecyclerViewHolder<BaseRecyclerViewModel>, position: Int) {
        holder.bind(itemsController[position])
    }

    override fun getItemCount() = itemsController.size()

    override fun getItemViewType(position: Int): Int
            = itemsController[position].type(viewHolderFactory, forceListType = false)

    override fun onItemClick(viewModel: UsersOrGroupsRecyclerViewModel) {
        itemsController.executeSelection(viewModel)
        // The menu state is derived from the pending share requests after the selection change, so
        // this check has to run after executeSelection.
        if (shareItemController.areThereAnyPendingShareRequests()) {
            actionsDelegate.enableActionsMenu()
        } else {
            actionsDelegate.disableActionsMenu()
        }
    }

    override fun onItemLongClick(viewModel: UsersOrGroupsRecyclerViewModel) {}

    override fun onMultiSelectClick(viewModel: UsersOrGroupsRecyclerViewModel) {}

    override fun onItemMenuClick(viewModel: UsersOrGroupsRecyclerViewModel, anchorView: View) {}

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Clears the selection, then sets the actions menu the same way onItemClick does. Every row is
     * redrawn because any row may have changed.
     */
    fun deselectAll() {
        itemsController.deselectAllItems()
        if (shareItemController.areThereAnyPendingShareRequests()) {
            actionsDelegate.enableActionsMenu()
        } else {
            actionsDelegate.disableActionsMenu()
        }
        notifyDataSetChanged()
    }

    fun getAllPendingShareRequests(): Set<UsersOrGroupsRecyclerViewModel> {
        return shareItemController.getAllPendingShareRequests()
    }

    fun getAllPendingUnshareRequests(): Set<UsersOrGroupsRecyclerViewModel> {
        return shareItemController.getAllPendingUnShareRequests()
    }

    /**
     * Clearing touches only the share controller's pending sets. The list is not redrawn and the
     * actions menu keeps its current state.
     */
    fun clearPendingUnshareRequests() {
        shareItemController.clearPendingUnShareRequests()
    }

    fun clearPendingShareRequests() {
        shareItemController.clearPendingShareRequests()
    }

    /**
     * Hands the preselected users and groups to the item controller. Unlike addAll, it does not
     * call notifyDataSetChanged.
     */
    fun initSelectionState(selectedUsers: List<UsersOrGroupsRecyclerViewModel>,
                           selectedGroups: List<UsersOrGroupsRecyclerViewModel>) {
        itemsController.initSelectionState(selectedUsers, selectedGroups)
    }

    /**
     * Passes the user and group rows to the item controller first, then redraws the whole list so
     * the new rows appear.
     */
    fun addAll(selectedUsers: List<UsersOrGroupsRecyclerViewModel>,
               selectedGroups: List<UsersOrGroupsRecyclerViewModel>) {
        itemsController.addAll(selectedUsers, selectedGroups)
        notifyDataSetChanged()
    }

}
