package de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.folderview

import android.view.View

internal class FocusOnResumeRunnable(internal val fragment: FolderFragment) : Runnable {
    /**
     * Listens for key presses (only back key) and exits multi select mode when it is active.
     */
    override fun run() {
        // Does nothing when the fragment has no view.
        fragment.view?.let { view ->
            view.isFocusable = true
            view.isFocusableInTouchMode = true
            // The view must be focusable and hold focus, or its key listener never receives back
            // presses.
            view.requestFocus()
            view.setOnKeyListener(MultiSelectBackKeyListener(owner = this@FocusOnResumeRunnable))
        }
    }
}
