/*
 * Runnable that lets the fragment's view catch hardware keys by giving it focus and attaching the
 * Back key listener.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.collectionview

internal class CollectionFragmentResumeRunnable(val fragment: CollectionFragment) : Runnable {

    override fun run() {
        // If the view is null, nothing happens.
        fragment.view?.also {
            it.isFocusable = true
            it.isFocusableInTouchMode = true
            // The view must be focusable and focused, or the key listener will not get key events.
            it.requestFocus()
            it.setOnKeyListener(CollectionFragmentResumeKeyListener(this))
        }
    }
}
