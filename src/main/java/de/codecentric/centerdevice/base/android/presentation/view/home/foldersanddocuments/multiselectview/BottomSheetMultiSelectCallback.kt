/*
 * Lists the actions a host receives from the multi-select bottom sheet, with one method for each
 * sheet entry.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.multiselectview

interface BottomSheetMultiSelectCallback {
    fun onMultiSelectCancelBottomSheet()
    fun onMultiSaveBottomSheet()
    fun onMultiDeleteBottomSheet()
    fun onMultiDeselectAll()
    fun onMultiShare()
    fun onMultiselectAddToCollection()
    fun onMultiRemove()
    fun onMultiSelectTag()
}
