/*
 * A singleton factory that builds a new BottomSheetMultiSelectFragment on each invocation, usable
 * wherever a () -> BottomSheetMultiSelectFragment provider is expected.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.folderview

import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.multiselectview.BottomSheetMultiSelectFragment

internal object BottomSheetMultiSelectFragmentProvider : () -> BottomSheetMultiSelectFragment {
    override fun invoke(): BottomSheetMultiSelectFragment {
        return BottomSheetMultiSelectFragment()
    }
}
