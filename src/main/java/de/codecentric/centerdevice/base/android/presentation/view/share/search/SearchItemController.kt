/*
 * Keeps the list of users and groups shown in a share search, with selected entries placed ahead
 * of the others. addAll keeps the first non-empty batch as a base and builds the visible list.
 * filterBy and resetFilter rebuild the visible list from that base and the current selection.
 * Selecting or deselecting changes the model's flag and the selectedItems list, then tells the
 * ShareController, but does not rebuild the visible list.
 */
package de.codecentric.centerdevice.base.android.presentation.view.share.search

import de.codecentric.centerdevice.base.android.presentation.view.share.list.adapter.ItemController
import de.codecentric.centerdevice.base.android.presentation.view.share.list.adapter.ShareController
import de.codecentric.centerdevice.base.android.presentation.view.share.list.adapter.model.UsersOrGroupsRecyclerViewModel

class SearchItemController(private val shareItemController: ShareController) : ItemController {

    /**
     * Sort key for displayed items, ignoring case: "alice" sorts before "Bob", while the raw label
     * order in addAll puts "Bob" first.
     */
    private val sortFunction = { item: UsersOrGroupsRecyclerViewModel -> item.label.toUpperCase() }

    /** Holds the items passed to the first call of addAll. Filtering and
     * resetting the filter always start from this list.
     */
    private val allNotFilteredItems: MutableList<UsersOrGroupsRecyclerViewModel> = mutableListOf()
    /**
     * The adapter reads this list through get and size; every rebuild clears it and puts selected
     * items first.
     */
    private val recyclerViewItems: MutableList<UsersOrGroupsRecyclerViewModel> = mutableListOf()
    /**
     * Keeps the order in which items were selected or loaded.
     */
    private val selectedItems: MutableList<UsersOrGroupsRecyclerViewModel> = mutableListOf()


    /**
     * Throws for an index outside 0 until size().
     */
    override fun get(index: Int): UsersOrGroupsRecyclerViewModel = recyclerViewItems[index]

    override fun size(): Int = recyclerViewItems.size

    override fun addAll(users: List<UsersOrGroupsRecyclerViewModel>,
                        groups: List<UsersOrGroupsRecyclerViewModel>) {
        recyclerViewItems.clear()
        // only filled once, on the first call
        allNotFilteredItems.run {
            if (isEmpty()) {
                addAll(users.sortedBy { it.label })
                addAll(groups.sortedBy { it.label })
            }
        }
        // Items are matched by uniqueIdentifier, not by object identity, so a new model of an
        // already selected user is still hidden.
        val selectedIds = selectedItems.map { it.uniqueIdentifier }
        // we don't want to show the same group/user twice if it is selected
        val filteredUsers = users.filter { !selectedIds.contains(it.uniqueIdentifier) }
        val filteredGroups = groups.filter { !selectedIds.contains(it.uniqueIdentifier) }
        // Selected items keep their selection order here; only the unselected ones are sorted.
        recyclerViewItems.addAll(selectedItems)
        // union drops items equal to one already taken from users before the combined set is
        // sorted.
        recyclerViewItems.addAll(
                filteredUsers.union(filteredGroups).sortedBy(sortFunction))
    }

    /** Toggles the selection state of the list item
     */
    override fun executeSelection(viewModel: UsersOrGroupsRecyclerViewModel) {
        // The model's own flag decides the direction, so the model passed in must carry its
        // current state.
        if (viewModel.isSelected) {
            markItemDeselected(viewModel)
        } else {
            markItemSelected(viewModel)
        }
    }

    private fun markItemSelected(model: UsersOrGroupsRecyclerViewModel) {
        model.isSelected = true
        // selected items are listed ahead of the other items
        selectedItems.add(model)
        shareItemController?.markSharedItemsSelected(model)
    }

    private fun markItemDeselected(model: UsersOrGroupsRecyclerViewModel) {
        model.isSelected = false
        // remove drops only the first equal entry; the item keeps its place on screen until the
        // next addAll, filterBy or resetFilter.
        selectedItems.remove(model)
        shareItemController.markSharedItemsDeselected(model)

    }

    override fun deselectAllItems() {
        for (item in selectedItems) item.isSelected = false
        selectedItems.clear()
        // Flags are cleared on the selected items and on the currently listed items.
        for (item in recyclerViewItems) item.isSelected = false
        shareItemController.deselectAllItems()
    }

    override fun initSelectionState(users: List<UsersOrGroupsRecyclerViewModel>,
                                    groups: List<UsersOrGroupsRecyclerViewModel>) {
        val mapFunction = { model: UsersOrGroupsRecyclerViewModel ->
            model.isSelected = true
            model
        }
        // Adds to any existing selection rather than replacing it, users before groups, each
        // sorted by raw label, and flags each model as selected.
        selectedItems.addAll(users.asSequence().sortedBy { it.label }.map(mapFunction).toList())
        selectedItems.addAll(groups.asSequence().sortedBy { it.label }.map(mapFunction).toList())
        // The whole selection is passed, including any earlier entries.
        shareItemController.selectedItemsAtBeginning(selectedItems)
    }

    override fun resetFilter() {
        recyclerViewItems.clear()
        val selectedIds = selectedItems.map { it.uniqueIdentifier }
        recyclerViewItems.addAll(selectedItems)
        // Works from the stored base, so items that first arrived in later addAll calls are not
        // shown here.
        val filteredNonSelectedGroups: List<UsersOrGroupsRecyclerViewModel> = allNotFilteredItems.asSequence()
                .filter { !selectedIds.contains(it.uniqueIdentifier) }
                .sortedBy(sortFunction)
                .toList()
        recyclerViewItems.addAll(filteredNonSelectedGroups)
    }

    override fun filterBy(searchTerm: String) {
        recyclerViewItems.clear()
        val selectedIds = selectedItems.map { it.uniqueIdentifier }
        // Matches a substring, ignoring case, after trimming the term; " an " becomes "AN" and
        // matches "Hannah". A blank term matches every label.
        val filterFunction = { viewModel: UsersOrGroupsRecyclerViewModel ->
            viewModel.label.toUpperCase().contains(searchTerm.trim().toUpperCase())
        }
        // Unlike addAll and resetFilter, this step reorders the selected items by label.
        val filteredSelectedItems: List<UsersOrGroupsRecyclerViewModel> = selectedItems.asSequence()
                .filter(filterFunction)
                .sortedBy(sortFunction)
                .toList()
        recyclerViewItems.addAll(filteredSelectedItems)
        val filteredNonSelectedGroups: List<UsersOrGroupsRecyclerViewModel> = allNotFilteredItems.asSequence()
                .filter { !selectedIds.contains(it.uniqueIdentifier) }
                .filter(filterFunction)
                .sortedBy(sortFunction)
                .toList()
        // the matching selected items come first, followed by the other matching items
        recyclerViewItems.addAll(filteredNonSelectedGroups)
    }
}
