/*
 * Tracks which first-letter sections already have a header, so a sorted list gets one header per
 * letter. The first item seen for a letter creates the header and registers it. Later items with
 * that letter then find it present. removeAllSections must run before a rebuild, or no headers
 * would be emitted.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.collectionlist.adapter.listoperations

import de.codecentric.centerdevice.base.android.presentation.model.CollectionOrFolderModel
import de.codecentric.centerdevice.base.android.presentation.util.getFirstLetterUpperCase
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewModel
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.SectionHeaderItemManager
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.model.HeaderSectionViewModel

class CollectionsAndFoldersLetterSectionHeaderManager
    : SectionHeaderItemManager<CollectionOrFolderModel> {

    // Holds uppercase first letters, one per header already emitted.
    private val collectionsLetterSections = mutableSetOf<String>()

    override fun isThereExistingSectionFor(item: CollectionOrFolderModel): Boolean {
        // A missing name is looked up as the section of an empty string.
        return collectionsLetterSections.contains(getSectionBy(item.name ?: ""))
    }

    fun addSectionFor(item: CollectionOrFolderModel) {
        // Unlike the lookup, this throws when the name is null.
        collectionsLetterSections.add(getSectionBy(item.name!!))
    }

    override fun createSectionViewModelFor(item: CollectionOrFolderModel):
            BaseRecyclerViewModel {
        // Registering before returning makes the next existence check for this letter return true.
        addSectionFor(item)
        return HeaderSectionViewModel(getSectionBy(item.name ?: ""))
    }

    override fun removeAllSections() = collectionsLetterSections.clear()

    private fun getSectionBy(s: String) = s.getFirstLetterUpperCase()

}
