/*
 * Key listener that makes Back leave multi-select mode on the collection fragment instead of doing
 * its usual work.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.collectionview

import android.view.KeyEvent
import android.view.View

internal class CollectionFragmentResumeKeyListener(private val resumeRunnable: CollectionFragmentResumeRunnable) : View.OnKeyListener {

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes Back only while multi-select is active; returning false lets
        // normal back handling go ahead.
        if (keyCode == KeyEvent.KEYCODE_BACK && resumeRunnable.fragment.isMultiSelect) {
            resumeRunnable.fragment.exitMultiSelectMode()
            return true
        }
        return false
    }
}
