package de.codecentric.centerdevice.base.android.presentation.view.home.timeline.filter.recyclerview

import timber.log.Timber
import java.util.Locale

/**
 * selectedItems keeps selection order; recyclerViewItems is what the adapter shows, always with
 * selected items first.
 */
class TimelineFilterItemController {
    private var itemsToLoad: List<TimelineSearchRecyclerViewModel> = emptyList()
    private val allNotFilteredItems = mutableListOf<TimelineSearchRecyclerViewModel>()
    private val recyclerViewItems = mutableListOf<TimelineSearchRecyclerViewModel>()
    val selectedItems = mutableListOf<TimelineSearchRecyclerViewModel>()

    operator fun get(index: Int): TimelineSearchRecyclerViewModel {
        return recyclerViewItems[index]
    }

    fun size(): Int {
        return recyclerViewItems.size
    }

    fun getAllItems(): List<TimelineSearchRecyclerViewModel> {
        return allNotFilteredItems
    }

    fun setSearchItems(items: List<TimelineSearchRecyclerViewModel>) {
        itemsToLoad = items
        // Set it only once
        if (allNotFilteredItems.isEmpty()) {
            // Only the first non-empty list is kept as the full list; later calls only replace
            // itemsToLoad, which showItems uses.
            allNotFilteredItems.addAll(itemsToLoad)
        }
    }

    /**
     * Show selected items first
     */
    fun showItems() {
        // With items A, B, C and C selected, the result is C, A, B; selected items are matched by
        // id against itemsToLoad.
        this.recyclerViewItems.clear()

        val selectedItemIds = selectedItems.map { it.id }
        val availableEvents = itemsToLoad.filterNot { selectedItemIds.contains(it.id) }

        this.recyclerViewItems.addAll(this.selectedItems)
        this.recyclerViewItems.addAll(availableEvents)
    }

    fun executeSelection(viewModel: TimelineSearchRecyclerViewModel) {
        // The model's own flag decides the direction, so the flag and selectedItems must stay in
        // step.
        if (viewModel.isSelected) {
            this.markItemDeselected(viewModel)
        } else {
            this.markItemSelected(viewModel)
        }
    }

    private fun markItemSelected(model: TimelineSearchRecyclerViewModel) {
        model.isSelected = true
        this.selectedItems.add(model)
    }

    private fun markItemDeselected(model: TimelineSearchRecyclerViewModel) {
        model.isSelected = false
        this.selectedItems.remove(model)
    }

    /**
     * Deselects items
     */
    fun deselectAllItems() {
        this.selectedItems.forEach { o -> o.isSelected = false }
        this.selectedItems.clear()
        // Selected items and rows currently shown are cleared, including items hidden by a filter.
        this.recyclerViewItems.forEach { o -> o.isSelected = false }
    }

    /**
     * After search: Reload complete list again
     */
    fun resetFilter() {
        // Same ordering as showItems, but built from the full list rather than the last one
        // loaded.
        this.recyclerViewItems.clear()
        val selectedItemIds = selectedItems.map { it.id }
        val filteredItems = allNotFilteredItems.filterNot { selectedItemIds.contains(it.id) }

        this.recyclerViewItems.addAll(this.selectedItems)
        this.recyclerViewItems.addAll(filteredItems)

        Timber.d("Size: %s", this.recyclerViewItems.size)
        this.recyclerViewItems.forEach { Timber.d("Items: %s", it.label) }
    }

    /**
     * Filter es via search term
     * Selected items are first
     */
    fun filterBy(searchTerm: String) {
        // Matching is case-insensitive on label with the term trimmed, so " rep" matches "Report"
        // and a blank term keeps everything.
        this.recyclerViewItems.clear()
        val selectedItemIds = selectedItems.map { it.id }

        // Same filter function for selected items and others
        fun filter(item: TimelineSearchRecyclerViewModel) =
            item.label.uppercase(Locale.getDefault()).contains(searchTerm.trim().uppercase(Locale.getDefault()))

        // Add items matching search term for selected items
        selectedItems.filter { filter(it) }.forEach { this.recyclerViewItems.add(it) }

        // Add items matching search term for all other items
        allNotFilteredItems
            .filterNot { selectedItemIds.contains(it.id) } // Remove selected items
            .filter { filter(it) } // Remove items not matching with search term
            .forEach { this.recyclerViewItems.add(it) }
    }
}
