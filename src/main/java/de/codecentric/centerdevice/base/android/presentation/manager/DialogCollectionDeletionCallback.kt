/*
 * Callback a dialog invokes once deletion of one collection is confirmed, passing the collection
 * id and the chosen DeleteAction.
 */
package de.codecentric.centerdevice.base.android.presentation.manager

import de.codecentric.centerdevice.base.android.presentation.presenter.collections.actions.DeleteAction

interface DialogCollectionDeletionCallback {
    fun onDialogDeleteCollectionConfirmed(collectionId: String, action: DeleteAction)
}
