/*
 * Creates a new multi-select bottom sheet fragment on each call, as a zero-argument function
 * object, so callers get a fresh instance every time.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.collectionview

import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.multiselectview.BottomSheetMultiSelectFragment

internal object BottomSheetMultiSelectFragmentFactory : () -> BottomSheetMultiSelectFragment {

    override fun invoke(): BottomSheetMultiSelectFragment {
        return BottomSheetMultiSelectFragment()
    }
}
