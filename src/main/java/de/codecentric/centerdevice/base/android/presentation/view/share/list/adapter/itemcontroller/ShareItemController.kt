/*
 * Works out which users or groups must be newly shared or un-shared, compared with a baseline of
 * the items that were shared at the start. selectedItemsAtBeginning fills the baseline. Each
 * toggle then moves an item into or out of the SHARE and UN_SHARE sets, and the two clear methods
 * fold a finished set of requests into the baseline.
 */
package de.codecentric.centerdevice.base.android.presentation.view.share.list.adapter.itemcontroller

import de.codecentric.centerdevice.base.android.presentation.view.share.list.adapter.ShareController
import de.codecentric.centerdevice.base.android.presentation.view.share.list.adapter.ShareController.ShareRequestType
import de.codecentric.centerdevice.base.android.presentation.view.share.list.adapter.model.UsersOrGroupsRecyclerViewModel

/**
 * Tracks pending share and un-share requests relative to the items
 * that were selected at the beginning.
 * */
class ShareItemController : ShareController {
    /**
     * Both keys exist from construction and are never removed; these sets compare models with
     * equals, while the baseline compares them by uniqueIdentifier.
     */
    private val pendingShareRequests: MutableMap<ShareRequestType, MutableSet<UsersOrGroupsRecyclerViewModel>> = mutableMapOf(
        Pair(ShareRequestType.SHARE, LinkedHashSet()),
        Pair(ShareRequestType.UN_SHARE, LinkedHashSet())
    )

    private val selectedItemsAtBeginning : MutableMap<String, UsersOrGroupsRecyclerViewModel> = mutableMapOf()

    override fun areThereAnyPendingShareRequests() =
        pendingShareRequests.isNotEmpty() && pendingShareRequests.any { it.value.isNotEmpty() }

    /**
     * toSet returns a copy, so clearing the pending set later does not change a result the caller
     * already holds.
     */
    override fun getAllPendingShareRequests() = pendingShareRequests[ShareRequestType.SHARE]?.toSet() ?: emptySet()

    override fun getAllPendingUnShareRequests() = pendingShareRequests[ShareRequestType.UN_SHARE]?.toSet() ?: emptySet()

    override fun selectedItemsAtBeginning(selectedItems: List<UsersOrGroupsRecyclerViewModel>) {
        selectedItemsAtBeginning.putAll(selectedItems.map { Pair(it.uniqueIdentifier, it) })
    }

    override fun clearPendingShareRequests() {
        // Treats the pending shares as done: they join the baseline, so deselecting one of them
        // later creates an un-share request.
        pendingShareRequests[ShareRequestType.SHARE]?.forEach { selectedItemsAtBeginning[it.uniqueIdentifier] = it }
        pendingShareRequests[ShareRequestType.SHARE]?.clear()
    }

    override fun clearPendingUnShareRequests() {
        // Treats the pending un-shares as done, so selecting one of those items again creates a
        // share request.
        pendingShareRequests[ShareRequestType.UN_SHARE]?.forEach { selectedItemsAtBeginning.remove(it.uniqueIdentifier) }
        pendingShareRequests[ShareRequestType.UN_SHARE]?.clear()
    }

    override fun markSharedItemsSelected(item: UsersOrGroupsRecyclerViewModel) {
        // Example: an item shared at the start, deselected and then selected again loses its
        // un-share request and gets no share request, so nothing is left pending.
        if(selectedItemsAtBeginning.containsKey(item.uniqueIdentifier).not()) pendingShareRequests[ShareRequestType.SHARE]?.add(item)
        pendingShareRequests[ShareRequestType.UN_SHARE]?.remove(item)
    }

    override fun markSharedItemsDeselected(item: UsersOrGroupsRecyclerViewModel) {
        if(selectedItemsAtBeginning.containsKey(item.uniqueIdentifier)) pendingShareRequests[ShareRequestType.UN_SHARE]?.add(item)
        pendingShareRequests[ShareRequestType.SHARE]?.remove(item)
    }

    override fun deselectAllItems() {
        pendingShareRequests[ShareRequestType.SHARE]?.clear()
        // Every baseline item becomes an un-share request, whatever state it was in before.
        pendingShareRequests[ShareRequestType.UN_SHARE]?.addAll(selectedItemsAtBeginning.values)
    }
}
