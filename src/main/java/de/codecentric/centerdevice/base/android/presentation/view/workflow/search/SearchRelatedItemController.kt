/*
 * Builds the list shown in a user and group search picker: selected items first, then the
 * unselected rest, sorted by uppercased label. setGroupAndUsersItems supplies the source lists,
 * and showItems, resetFilter and filterBy each rebuild recyclerViewItems from selectedItems plus
 * those sources. get and size read that rebuilt list. executeSelection and deselectAllItems change
 * only selection state, so one of the rebuild methods must run afterwards for the displayed list
 * to show the change.
 */
package de.codecentric.centerdevice.base.android.presentation.view.workflow.search

import de.codecentric.centerdevice.base.android.presentation.view.share.list.adapter.model.UsersOrGroupsRecyclerViewModel

class SearchRelatedItemController {

    /**
     * Uppercasing makes the order ignore case, e.g. "alice" sorts before "Bob".
     */
    private val sortFunction = { searchRecyclerViewModel: UsersOrGroupsRecyclerViewModel -> searchRecyclerViewModel.label.toUpperCase() }

    /**
     * Source list for resetFilter and filterBy: users, then groups, each sorted by raw label.
     */
    private val allNotFilteredItems: MutableList<WorkflowSearchRecyclerViewModel> = mutableListOf()
    private val recyclerViewItems: MutableList<WorkflowSearchRecyclerViewModel> = mutableListOf()
    /**
     * Kept in the order items were selected.
     */
    private val selectedItems: MutableList<WorkflowSearchRecyclerViewModel> = mutableListOf()

    /**
     * Read only by showItems, and replaced on every setGroupAndUsersItems call.
     */
    private var usersToLoad: List<WorkflowSearchRecyclerViewModel> = mutableListOf()

    private var groupsToLoad: List<WorkflowSearchRecyclerViewModel> = mutableListOf()

    operator fun get(recyclerViewItemId: Int): WorkflowSearchRecyclerViewModel {
        return recyclerViewItems[recyclerViewItemId]
    }

    fun getAllItems(): List<WorkflowSearchRecyclerViewModel> {
        // Returns the backing mutable list itself.
        return allNotFilteredItems
    }

    fun size(): Int {
        return recyclerViewItems.size
    }

    /**
     * Only one time allowed to set the list of users and groups
     */
    fun setGroupAndUsersItems(users: List<WorkflowSearchRecyclerViewModel>, groups: List<WorkflowSearchRecyclerViewModel>) {
        usersToLoad = users
        groupsToLoad = groups
        // takeIf fills the list only while it is empty, so later calls update usersToLoad and
        // groupsToLoad but leave it unchanged.
        allNotFilteredItems.takeIf { it.isEmpty() }?.also {
            it.addAll(users.sortedBy { it.label })
            it.addAll(groups.sortedBy { it.label })
        }
    }

    /**
     * Get the users and groups that are already selected
     */
    fun getSelectedItems(): List<WorkflowSearchRecyclerViewModel> {
        return selectedItems
    }

    /**
     * Use these method to loaded the view
     */
    fun showItems() {
        recyclerViewItems.clear()
        // Items are excluded by uniqueIdentifier, so another instance with a selected item's id is
        // hidden too.
        val selectedItemsIds = selectedItems.map { it.uniqueIdentifier }
        val usersFiltered = usersToLoad.filter { selectedItemsIds.contains(it.uniqueIdentifier).not() }
        val groupsFiltered = groupsToLoad.filter { selectedItemsIds.contains(it.uniqueIdentifier).not() }
        recyclerViewItems.addAll(selectedItems)
        // union drops equal duplicates, and sortedBy merges users and groups into one list.
        recyclerViewItems.addAll(usersFiltered.union(groupsFiltered).sortedBy(sortFunction))
    }

    /**
     * Use this method to select or deselect one item of RecyclerView
     */
    fun executeSelection(viewModel: WorkflowSearchRecyclerViewModel) {
        // Toggles on the model's own flag, so that flag and selectedItems must stay in step.
        if (viewModel.isSelected) {
            markItemDeselected(viewModel)
        } else {
            markItemSelected(viewModel)
        }
    }

    private fun markItemSelected(model: WorkflowSearchRecyclerViewModel) {
        model.isSelected = true
        selectedItems.add(model)
    }

    private fun markItemDeselected(model: WorkflowSearchRecyclerViewModel) {
        model.isSelected = false
        selectedItems.remove(model)
    }

    fun deselectAllItems() {
        selectedItems.forEach { it.isSelected = false }
        selectedItems.clear()
        // Also clears flags on displayed instances that only share an id with selected ones; the
        // displayed list itself is not rebuilt.
        recyclerViewItems.forEach { it.isSelected = false }
    }

    fun resetFilter() {
        recyclerViewItems.clear()
        val selectedItemIds = selectedItems.map { it.uniqueIdentifier }
        // Unlike filterBy, this keeps selected items in selection order, unsorted.
        recyclerViewItems.addAll(selectedItems)
        recyclerViewItems.addAll(
            allNotFilteredItems
                .filter { selectedItemIds.contains(it.uniqueIdentifier).not() }
                .sortedBy(sortFunction)
                .toList()
        )
    }

    fun filterBy(searchTerm: String) {
        recyclerViewItems.clear()
        val selectedItemIds = selectedItems.map { it.uniqueIdentifier }
        // Matching ignores case and surrounding spaces, e.g. "  bo " matches "Bob". A blank term
        // matches every label.
        val filterFunction = { viewModel: UsersOrGroupsRecyclerViewModel -> viewModel.label.toUpperCase().contains(searchTerm.trim().toUpperCase()) }
        recyclerViewItems.addAll(
            selectedItems
                .filter(filterFunction)
                .sortedBy(sortFunction)
                .toList()
        )
        recyclerViewItems.addAll(
            allNotFilteredItems
                .filter { selectedItemIds.contains(it.uniqueIdentifier).not() }
                .filter(filterFunction)
                .sortedBy(sortFunction)
                .toList()
        )
    }
}
