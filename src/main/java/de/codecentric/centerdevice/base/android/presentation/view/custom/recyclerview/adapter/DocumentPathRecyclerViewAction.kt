/*
 * Item callbacks extended with a delete action for removing an item from a collection or folder.
 */
package de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter

interface DocumentPathRecyclerViewAction<T : BaseRecyclerViewModel> : RecyclerViewActionsCallback<T> {

    fun onDeleteFromCollectionOrFolderClicked(item: T)
}
