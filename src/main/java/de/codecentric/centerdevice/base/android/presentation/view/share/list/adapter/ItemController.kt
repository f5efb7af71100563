/*
 * Declares the item source the share list adapter reads from: a size and indexed access to row
 * models, plus selection handling, initial selection state and bulk adding of user and group rows.
 * Filtering defaults to doing nothing.
 */
package de.codecentric.centerdevice.base.android.presentation.view.share.list.adapter

import de.codecentric.centerdevice.base.android.presentation.view.share.list.adapter.model.UsersOrGroupsRecyclerViewModel

interface ItemController {

    fun size(): Int
    operator fun get(index: Int): UsersOrGroupsRecyclerViewModel
    fun executeSelection(viewModel: UsersOrGroupsRecyclerViewModel)
    fun deselectAllItems()
    fun filterBy(searchTerm: String) {}
    fun resetFilter() {}
    fun addAll(selectedUsers: List<UsersOrGroupsRecyclerViewModel>,
               selectedGroups: List<UsersOrGroupsRecyclerViewModel>)
    fun initSelectionState(selectedUsers: List<UsersOrGroupsRecyclerViewModel>,
                           selectedGroups: List<UsersOrGroupsRecyclerViewModel>)
}
