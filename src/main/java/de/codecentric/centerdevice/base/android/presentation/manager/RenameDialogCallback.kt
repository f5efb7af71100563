package de.codecentric.centerdevice.base.android.presentation.manager

import de.codecentric.centerdevice.base.android.presentation.model.DocumentModel

/**
 * Receives the new name together with the document model it applies to.
 */
interface RenameDialogCallback {
    /**
     * Callback that can be used to notify the dialog owner about successful document rename.
     */
    fun onRenameClicked(name: String, document: DocumentModel)
}
