/*
 * Holds the current collections and folders and flattens them into the row list for the recycler
 * view. A section header row goes ahead of any item for which the section manager reports no
 * existing section. The section manager can be swapped, and its sections are rebuilt on every list
 * request.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.collectionlist.adapter.listoperations

import de.codecentric.centerdevice.base.android.presentation.model.CollectionOrFolderModel
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewModel
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.SectionHeaderItemManager

class CollectionsAndFoldersModelsManager(
    private var sectionManager: SectionHeaderItemManager<in CollectionOrFolderModel>
) {

    val collections: MutableList<CollectionOrFolderModel> = mutableListOf()

    fun setSectionManager(sectionManager: SectionHeaderItemManager<in CollectionOrFolderModel>) {
        this.sectionManager = sectionManager
    }

    fun clear() {
        collections.clear()
    }

    fun getItemsForRecyclerView(): MutableList<BaseRecyclerViewModel> {
        val listToReturn: MutableList<BaseRecyclerViewModel> = mutableListOf()
        // Clearing the manager's sections first means header decisions come only from this pass
        // over the current list.
        sectionManager.removeAllSections()
        for (collectionViewModel in collections) {

            if (!sectionManager.isThereExistingSectionFor(collectionViewModel))
                listToReturn.add(sectionManager.createSectionViewModelFor(collectionViewModel))
            listToReturn.add(collectionViewModel)
        }
        return listToReturn
    }


    /**
     * This replaces the list rather than merging into it, and the given order is kept, which
     * decides where headers land.
     */
    fun updateCollectionsWith(collectionList: List<CollectionOrFolderModel>) {
        this.collections.clear()
        this.collections.addAll(collectionList)
    }

}
