/*
 * Chooses the section header scheme for the document list from the sort criteria given at
 * construction. Sorting by file name in either direction gets letter-based headers, and every
 * other criteria, including the default VERSION_DATE_DESC, gets date-based headers. Each create
 * call returns a new manager.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.adapter.listoperations

import de.codecentric.centerdevice.base.android.domain.model.SortCriteria
import de.codecentric.centerdevice.base.android.presentation.model.DocumentModel
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.SectionHeaderItemManager

/**
 * Factory for constructing the appropriate section item manager for the given parameters.
 */
class DocumentsSectionHeaderItemFactory(private val sortCriteria: SortCriteria = SortCriteria.VERSION_DATE_DESC) {

    fun create(): SectionHeaderItemManager<DocumentModel> {
        return if (isArrangedByFilename(sortCriteria)) {
            LetterSectionHeaderItemManager()
        } else {
            DateSectionHeaderItemManager()
        }
    }

    private fun isArrangedByFilename(criteria: SortCriteria): Boolean {
        return criteria == SortCriteria.FILENAME_ASC || sortCriteria == SortCriteria.FILENAME_DESC
    }
}
