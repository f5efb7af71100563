package de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.alldocumentsview

import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.multiselectview.BottomSheetMultiSelectFragment

/**
 * Each call builds a new fragment, so no instance is ever shared between callers or reused after
 * being dismissed.
 */
object BottomSheetMultiSelectFragmentFactory : () -> BottomSheetMultiSelectFragment {
    override fun invoke(): BottomSheetMultiSelectFragment = BottomSheetMultiSelectFragment()
}
