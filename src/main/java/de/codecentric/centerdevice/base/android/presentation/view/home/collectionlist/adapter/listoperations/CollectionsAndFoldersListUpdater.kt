/*
 * Keeps the current set of collections and folders keyed by id, and turns it into the rows for the
 * list. updateItems and removeItem edit the set. update sorts by name when a name criterion is
 * active and rebuilds rows through the models manager. arrangeItemsBy swaps in a section manager
 * for the new criterion, and the next update call applies it.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.collectionlist.adapter.listoperations

import de.codecentric.centerdevice.base.android.domain.model.SortCriteria
import de.codecentric.centerdevice.base.android.presentation.model.CollectionOrFolderModel
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewModel
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.SectionHeaderItemManager
import java.util.Locale

class CollectionsAndFoldersListUpdater {

    private val itemsList = mutableListOf<CollectionOrFolderModel>()
    /**
     * Keyed by id so that a repeated id replaces the earlier model; itemsList is always rebuilt
     * from its values.
     */
    private val itemsMap = mutableMapOf<String, CollectionOrFolderModel>()
    private val manager: CollectionsAndFoldersModelsManager
    private var criteria: SortCriteria

    init {
        val manager: SectionHeaderItemManager<CollectionOrFolderModel> =
            (CollectionsAndFoldersSectionItemFactory()).create() as SectionHeaderItemManager<CollectionOrFolderModel>
        this.manager = CollectionsAndFoldersModelsManager(manager)
        this.criteria = SortCriteria.FILENAME_ASC
    }

    fun arrangeItemsBy(sortCriteria: SortCriteria) {
        criteria = sortCriteria
        // Clears the old rows before the section manager is swapped.
        manager.clear()

        val sectionManager: SectionHeaderItemManager<CollectionOrFolderModel> =
            CollectionsAndFoldersSectionItemFactory(sortCriteria).create() as SectionHeaderItemManager<CollectionOrFolderModel>

        manager.setSectionManager(sectionManager)
    }

    val collections: List<CollectionOrFolderModel> get() {
        return manager.collections
    }

    fun update(): List<BaseRecyclerViewModel> {

        when (criteria) {
            // Sorting uses the lowercased, trimmed name. Nulls sort first in ascending order and
            // last in descending. Other criteria keep the map's insertion order.
            SortCriteria.FILENAME_ASC -> if (itemsList.size > 1) itemsList.sortBy { it.name?.lowercase(Locale.getDefault())?.trim() }
            SortCriteria.FILENAME_DESC -> if (itemsList.size > 1) itemsList.sortByDescending { it.name?.lowercase(Locale.getDefault())?.trim() }
            else -> {}
        }

        // Cleared first so that rows from the previous call are not kept alongside the rebuilt
        // ones.
        manager.clear()
        manager.updateCollectionsWith(itemsList)
        return manager.getItemsForRecyclerView()
    }

    fun updateItems(viewModels: List<CollectionOrFolderModel>) {
        viewModels.forEach {
            // mutableMapOf keeps insertion order, so removing and re-adding moves an updated id to
            // the end. Example: ids a, b, c, then update b, gives a, c, b, which matters when no
            // name sort runs.
            if (itemsMap.containsKey(it.id)) {
                itemsMap.remove(it.id)
            }
            itemsMap.put(it.id, it)
        }
        itemsList.clear()
        itemsList.addAll(itemsMap.values)
    }

    /**
     * An unknown id leaves the map unchanged, but the list is still rebuilt from it.
     */
    fun removeItem(id: String) {
        if (itemsMap.containsKey(id)) {
            itemsMap.remove(id)
        }
        itemsList.clear()
        itemsList.addAll(itemsMap.values)
    }

    /**
     * Clears only the stored items. The criterion and section manager stay as they were.
     */
    fun reset() {
        itemsList.clear()
        itemsMap.clear()
    }
}
