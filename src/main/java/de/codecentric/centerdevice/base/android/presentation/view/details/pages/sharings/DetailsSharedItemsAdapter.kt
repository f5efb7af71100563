/*
 * Shows a list of user or group share entries in a RecyclerView, each bound by
 * SimpleSharedItemViewHolder. addItems replaces the whole backing list and redraws. View types
 * come from each model's type call against a shared holder factory. The adapter hands itself to
 * that factory as the action callback, and all of its action handlers are empty.
 */
package de.codecentric.centerdevice.base.android.presentation.view.details.pages.sharings

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import de.codecentric.centerdevice.base.android.presentation.util.ViewUtils
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewTypeFactory
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewTypeFactoryImpl
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.RecyclerViewActionsCallback
import de.codecentric.centerdevice.base.android.presentation.view.share.list.adapter.model.UsersOrGroupsRecyclerViewModel

/**
 * Adapter for [CustomListViewWithPlaceholder] in [DetailsSharingsFragment]
 */
class DetailsSharedItemsAdapter :
        RecyclerView.Adapter<SimpleSharedItemViewHolder>(),
        RecyclerViewActionsCallback<UsersOrGroupsRecyclerViewModel> {

    /**
     * The factory gets this adapter as its RecyclerViewActionsCallback, so holders it builds
     * report actions to the empty handlers at the end of this class.
     */
    private val holderFactory: BaseRecyclerViewTypeFactory = BaseRecyclerViewTypeFactoryImpl(this)

    /**
     * Holds the only copy of the displayed items, which addItems replaces. Every position passed
     * to the overrides below indexes into this list.
     */
    private val shareItems = mutableListOf<UsersOrGroupsRecyclerViewModel>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleSharedItemViewHolder {
        // The viewType from getItemViewType goes both to ViewUtils.inflateView and to getHolder.
        // The cast throws ClassCastException if the factory returns any other holder class.
        return holderFactory.getHolder(viewType, ViewUtils.inflateView(parent, viewType)) as SimpleSharedItemViewHolder
    }

    override fun onBindViewHolder(holder: SimpleSharedItemViewHolder, position: Int) {
        val item = shareItems[position]

        holder.bind(item)
    }

    override fun getItemCount(): Int {
        return shareItems.size
    }

    override fun getItemViewType(position: Int): Int {
        // The second argument is always false here. The result must be a value that both
        // inflateView and getHolder accept in onCreateViewHolder.
        return shareItems[position].type(holderFactory, false)
    }

    fun addItems(sharedItems: List<UsersOrGroupsRecyclerViewModel>) {
        // Clearing first means the new list fully replaces the old one rather than appending to
        // it. An empty input leaves zero items.
        shareItems.clear()
        shareItems.addAll(sharedItems)

        // The whole content changes, so a full refresh is needed. Without it, RecyclerView would
        // keep the old item count and could read past the end of the new list.
        notifyDataSetChanged()
    }

    override fun getItemId(position: Int): Long {
        // The ID is just the position, so an item's ID changes whenever it moves.
        return position.toLong()
    }

    override fun onItemClick(viewModel: UsersOrGroupsRecyclerViewModel) {
    }

    override fun onItemLongClick(viewModel: UsersOrGroupsRecyclerViewModel) {
    }

    override fun onItemMenuClick(viewModel: UsersOrGroupsRecyclerViewModel, anchorView: View) {
    }

    override fun onMultiSelectClick(viewModel: UsersOrGroupsRecyclerViewModel) {
    }
}
