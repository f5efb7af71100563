package de.codecentric.centerdevice.base.android.presentation.manager

/**
 * Implemented by the dialog owner; receives only the entered name.
 */
interface NewCollectionDialogCallback {
    /**
     * Callback that can be used to notify the dialog owner about new collection construction.
     */
    fun onCreatePressed(name: String)
}
