/*
 * Function object that builds a new BottomSheetMultiSelectFragment on each call, so every
 * invocation returns a separate instance.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.alldocumentsview

import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.multiselectview.BottomSheetMultiSelectFragment

internal object BottomSheetMultiSelectFragmentFactory : () -> BottomSheetMultiSelectFragment {
    override fun invoke(): BottomSheetMultiSelectFragment {
        return BottomSheetMultiSelectFragment()
    }
}
