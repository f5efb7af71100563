package de.codecentric.centerdevice.base.android.presentation.manager

/**
 * Receives the new name separately from the folder pair being renamed.
 */
interface RenameCollectionDialogCallback {
    /**
     * Callback that can be used to notify the dialog owner about successful collection renaming.
     */
    fun onRenameClicked(name: String, folder: Pair<String, String>)
}
