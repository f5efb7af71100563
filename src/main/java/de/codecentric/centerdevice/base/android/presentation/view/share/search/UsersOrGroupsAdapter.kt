/*
 * Shows users and groups as selectable rows for sharing, with the list data, filtering and
 * selection handled by an ItemController, and pending share and unshare requests held by a
 * ShareController. By default the item controller is a SearchItemController built on the same
 * ShareController instance, so a selection made through one is seen through the other. Clicks
 * reach the adapter through the view holder factory. After each selection change the adapter asks
 * the ShareController whether any share requests are pending and turns the host's actions menu on
 * or off. Each change to the list is followed by a full refresh.
 */
package de.codecentric.centerdevice.base.android.presentation.view.share.search

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.codecentric.centerdevice.base.android.presentation.model.GroupModel
import de.codecentric.centerdevice.base.android.presentation.model.UserModel
import de.codecentric.centerdevice.base.android.presentation.util.ViewUtils
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewHolder
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewModel
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewTypeFactory
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewTypeFactoryImpl
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.RecyclerViewActionsCallback
import de.codecentric.centerdevice.base.android.presentation.view.share.list.ShareAdapterCallback
import de.codecentric.centerdevice.base.android.presentation.view.share.list.adapter.ItemController
import de.codecentric.centerdevice.base.android.presentation.view.share.list.adapter.ShareController
import de.codecentric.centerdevice.base.android.presentation.view.share.list.adapter.ShareViewHolder
import de.codecentric.centerdevice.base.android.presentation.view.share.list.adapter.itemcontroller.ShareItemController
import de.codecentric.centerdevice.base.android.presentation.view.share.list.adapter.model.UsersOrGroupsRecyclerViewModel

class UsersOrGroupsAdapter(
    private val actionsDelegate: ShareAdapterCallback,
    private val shareItemController: ShareController = ShareItemController(),
    private val itemsController: ItemController = SearchItemController(shareItemController)
) : RecyclerView.Adapter<BaseRecyclerViewHolder<in BaseRecyclerViewModel>>(),
    RecyclerViewActionsCallback<UsersOrGroupsRecyclerViewModel> {

    /**
     * The factory receives this adapter as its actions callback, which is how holder clicks end up
     * in onItemClick below.
     */
    private val viewHolderFactory: BaseRecyclerViewTypeFactory =
        BaseRecyclerViewTypeFactoryImpl(this)

    init {
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder<BaseRecyclerViewModel> =
        viewHolderFactory.getHolder(viewType, ViewUtils.inflateView(parent, viewType, false)) as ShareViewHolder

    override fun onBindViewHolder(
        holder: BaseRecyclerViewHolder<in BaseRecyclerViewModel>,
        position: Int
    ) {
        holder.bind(itemsController.get(position))
    }

    override fun getItemCount() = itemsController.size()

    /**
     * The model picks its own view type through the factory, and onCreateViewHolder inflates that
     * value as the row layout.
     */
    override fun getItemViewType(position: Int) =
        itemsController.get(position).type(viewHolderFactory, false)

    /**
     * The selection is applied first, so the menu check below sees the updated pending requests.
     */
    override fun onItemClick(viewModel: UsersOrGroupsRecyclerViewModel) {
        itemsController.executeSelection(viewModel)
        if (shareItemController.areThereAnyPendingShareRequests())
            actionsDelegate.enableActionsMenu()
        else
            actionsDelegate.disableActionsMenu()
    }

    override fun onItemLongClick(viewModel: UsersOrGroupsRecyclerViewModel) {
        // no long click for Users and Groups
    }

    override fun onMultiSelectClick(viewModel: UsersOrGroupsRecyclerViewModel) {
        // no multi select for Users and Groups
    }

    override fun onItemMenuClick(
        viewModel: UsersOrGroupsRecyclerViewModel,
        anchorView: View
    ) {
    }

    /**
     * The whole list is refreshed because any visible row may have been selected before.
     */
    fun deselectAll() {
        itemsController.deselectAllItems()
        if (shareItemController.areThereAnyPendingShareRequests())
            actionsDelegate.enableActionsMenu()
        else
            actionsDelegate.disableActionsMenu()
        notifyDataSetChanged()
    }

    /**
     * No refresh is triggered here, so rows already on screen show the new state only after a
     * later notify, such as the one in addAll.
     */
    fun initSelectionState(sharers: List<UserModel>, groups: List<GroupModel>) {
        itemsController.initSelectionState(sharers, groups)
    }

    fun addAll(users: List<UsersOrGroupsRecyclerViewModel>, groups: List<UsersOrGroupsRecyclerViewModel>) {
        itemsController.addAll(users, groups)
        notifyDataSetChanged()
    }

    fun getAllPendingShareRequests() = shareItemController.getAllPendingShareRequests()
    fun getAllPendingUnShareRequests() = shareItemController.getAllPendingUnShareRequests()

    /**
     * Neither clear method updates the actions menu or the rows; the caller must do so if needed.
     */
    fun clearPendingShareRequests() {
        shareItemController.clearPendingShareRequests()
    }

    fun clearPendingUnShareRequests() {
        shareItemController.clearPendingUnShareRequests()
    }

    /**
     * Filtering can change both the number and the order of rows, so every position is rebound.
     */
    fun filterBy(searchTerm: String) {
        itemsController.filterBy(searchTerm)
        notifyDataSetChanged()
    }

    fun resetFilter() {
        itemsController.resetFilter()
        notifyDataSetChanged()
    }

    // the position doubles as the stable id
    override fun getItemId(position: Int): Long = position.toLong()
}
