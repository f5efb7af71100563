/*
 * Picks the section header manager for the uploads list from a sort criteria. The two version-date
 * orders get UploadsDateSectionHeaderItemManager, the two file-name orders get
 * LetterUploadsSectionHeaderItemManager, and any other value throws. sortCriteria starts as
 * VERSION_DATE_DESC and nothing in this class changes it, so create returns the date manager.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.uploads.adapter.listoperations

import de.codecentric.centerdevice.base.android.domain.model.SortCriteria
import de.codecentric.centerdevice.base.android.domain.model.SortCriteria.FILENAME_ASC
import de.codecentric.centerdevice.base.android.domain.model.SortCriteria.FILENAME_DESC
import de.codecentric.centerdevice.base.android.domain.model.SortCriteria.VERSION_DATE_ASC
import de.codecentric.centerdevice.base.android.domain.model.SortCriteria.VERSION_DATE_DESC
import de.codecentric.centerdevice.base.android.presentation.model.DocumentUploadsModel
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.SectionHeaderItemManager

class UploadsSectionHeaderItemFactory() {
    /**
     * Ascending and descending orders map to the same manager, because the manager only builds
     * headers and does not order the uploads.
     */
    private var sortCriteria = VERSION_DATE_DESC

    /**
     * Version date is checked first, but the two groups do not overlap, so the order of the checks
     * does not change the result.
     */
    fun create(): SectionHeaderItemManager<DocumentUploadsModel> = when {
        isArrangedByVersionDate(sortCriteria) -> UploadsDateSectionHeaderItemManager()
        isArrangedByFilename(sortCriteria) -> LetterUploadsSectionHeaderItemManager()
        else -> throw  RuntimeException("Not existing Section manager for $sortCriteria at ${this.javaClass.simpleName}")
    }

    private fun isArrangedByFilename(criteria: SortCriteria) =
        criteria == FILENAME_ASC || criteria == FILENAME_DESC

    private fun isArrangedByVersionDate(criteria: SortCriteria) =
        criteria == VERSION_DATE_DESC || criteria == VERSION_DATE_ASC
}
