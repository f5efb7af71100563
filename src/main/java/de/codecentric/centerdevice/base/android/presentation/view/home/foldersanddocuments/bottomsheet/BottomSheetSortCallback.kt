/*
 * Declares the callback through which a host receives the sort criteria chosen in the sort bottom
 * sheet.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.bottomsheet

import de.codecentric.centerdevice.base.android.domain.model.SortCriteria

interface BottomSheetSortCallback {

    fun onSortBottomSheetSelected(sortCriteria: SortCriteria)
}
