/*
 * Item callbacks plus a cancel action, required by UploadViewHolder through the factory's cast.
 */
package de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter

interface UploadRecyclerViewAction<T : BaseRecyclerViewModel> : RecyclerViewActionsCallback<T> {

    fun onCancelUploadClicked(item: T)
}
