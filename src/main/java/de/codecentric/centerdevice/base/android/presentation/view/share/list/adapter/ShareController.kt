/*
 * Declares the store of pending share and un-share requests behind the share list. Callers mark
 * items selected or deselected, seed the items selected at the start, and then read or clear the
 * pending set for each request kind.
 */
package de.codecentric.centerdevice.base.android.presentation.view.share.list.adapter

import de.codecentric.centerdevice.base.android.presentation.view.share.list.adapter.model.UsersOrGroupsRecyclerViewModel

interface ShareController {
    /**
     * Names the two request kinds: sharing an item or removing an existing share.
     */
    enum class ShareRequestType {
        SHARE,
        UN_SHARE
    }

    fun deselectAllItems()
    fun getAllPendingShareRequests(): Set<UsersOrGroupsRecyclerViewModel>
    fun getAllPendingUnShareRequests(): Set<UsersOrGroupsRecyclerViewModel>
    fun areThereAnyPendingShareRequests(): Boolean
    fun clearPendingUnShareRequests()
    fun clearPendingShareRequests()
    fun markSharedItemsSelected(item: UsersOrGroupsRecyclerViewModel)
    fun markSharedItemsDeselected(item: UsersOrGroupsRecyclerViewModel)
    fun selectedItemsAtBeginning(items: List<UsersOrGroupsRecyclerViewModel>)
}
