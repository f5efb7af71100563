/*
 * Supplies the section header manager for the collection list, and every call to create returns a
 * new CollectionsAndFoldersLetterSectionHeaderManager.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.collectionlist.adapter.listoperations

import de.codecentric.centerdevice.base.android.domain.model.SortCriteria
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.SectionHeaderItemManager

class CollectionsAndFoldersSectionItemFactory {

    private var sortCriteria: SortCriteria = SortCriteria.FILENAME_ASC

    constructor()

    constructor(sortCriteria: SortCriteria) {
        this.sortCriteria = sortCriteria
    }

    /**
     * The star-projected return type means callers must cast the result before passing it where a
     * manager accepting CollectionOrFolderModel is expected.
     */
    fun create(): SectionHeaderItemManager<*> {
        return CollectionsAndFoldersLetterSectionHeaderManager()
    }
}
