/*
 * Derives the sort order for document requests from stored preferences. It chooses between a
 * fulltext setting and a filter setting by whether search text is present. Both modes convert the
 * stored field and order to a SortCriteria, taking the document date mode flag into account.
 * createDocumentRequestSortCriteria then splits that value into the field and order that a request
 * carries.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.search

import de.codecentric.centerdevice.base.android.domain.model.DocumentRequestDomain
import de.codecentric.centerdevice.base.android.domain.model.SortCriteria
import de.codecentric.centerdevice.base.android.domain.model.toSortCriteria
import de.codecentric.centerdevice.base.android.presentation.util.PresentationSharedPreferences

/**
 * Blank means empty or whitespace only, so "  " uses the filter sort mode while "report" uses the
 * fulltext one.
 */
fun createSortCriteriaFor(searchText: String): SortCriteria =
        if (searchText.isNotBlank()) getFulltextSortMode() else getFilterSortMode()

fun createDocumentRequestSortCriteria(searchText: String) = createSortCriteriaFor(searchText).let { sortCriteria ->
    DocumentRequestDomain.Sort(sortCriteria.field(), sortCriteria.order())
}

fun getFilterSortMode(): SortCriteria {
    // The settings are looked up on each call, not cached in this file.
    return PresentationSharedPreferences.documentSortSettings
            .let { it.documentSortMode.filter.field.toSortCriteria(it.documentSortMode.filter.order,
                                                                   PresentationSharedPreferences.isDocumentDateModeEnabled) }
}

fun getFulltextSortMode(): SortCriteria {
    return PresentationSharedPreferences.documentSortSettings
            .let { it.documentSortMode.fulltext.field.toSortCriteria(it.documentSortMode.fulltext.order,
                                                                     PresentationSharedPreferences.isDocumentDateModeEnabled) }
}

// In document date mode, version date sorting is replaced by document date sorting
fun adjustSortCriteria(sortCriteria: SortCriteria): SortCriteria {
    if (PresentationSharedPreferences.isDocumentDateModeEnabled) {
        when (sortCriteria) {
            SortCriteria.VERSION_DATE_ASC -> return SortCriteria.DOCUMENT_DATE_ASC
            SortCriteria.VERSION_DATE_DESC -> return SortCriteria.DOCUMENT_DATE_DESC
            else -> return sortCriteria
        }
    }
    // With document date mode off, every criterion is returned unchanged.
    return sortCriteria
}
