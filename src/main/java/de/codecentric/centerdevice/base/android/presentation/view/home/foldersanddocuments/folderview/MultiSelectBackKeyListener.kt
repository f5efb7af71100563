/*
 * A key listener that ends the folder fragment's multi-select mode when back is pressed while that
 * mode is active.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.folderview

import android.view.KeyEvent
import android.view.View

internal class MultiSelectBackKeyListener(
        private val owner: FocusOnResumeRunnable
)
    : View.OnKeyListener {

    /**
     * Returns true only in that case, which consumes the event; every other key falls through.
     */
    override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean =
            if (keyCode == KeyEvent.KEYCODE_BACK && owner.fragment.isMultiSelect) {
                owner.fragment.exitMultiSelectMode()
                true
            } else
                false
}
