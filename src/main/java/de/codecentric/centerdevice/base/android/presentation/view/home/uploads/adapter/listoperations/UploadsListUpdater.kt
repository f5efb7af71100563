/*
 * Keeps the list of displayed items in step with the uploads held by an UploadModelsManager. Each
 * update or delete rebuilds the items in full from the manager. getItems returns a copy, so
 * callers cannot change the internal list through it.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.uploads.adapter.listoperations

import android.content.Context
import de.codecentric.centerdevice.base.android.presentation.model.DocumentUploadsModel
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewModel

class UploadsListUpdater(private val context: Context) {
    private val items = mutableListOf<BaseRecyclerViewModel>()

    /**
     * The section manager comes from the factory's fixed sort criteria.
     */
    private val manager = UploadModelsManager(
        context,
        UploadsSectionHeaderItemFactory().create()
    )

    fun getItems() = items.toMutableList()

    /**
     * This exposes the manager's live list. Changes made through it reach the items only on the
     * next update or delete.
     */
    val uploads: MutableList<DocumentUploadsModel> get() {
        return manager.uploads
    }

    fun reset() {
        items.clear()
        manager.removeAllUploads()
    }

    fun updateUploadsWith(documentUploadsViewModels: List<DocumentUploadsModel>) {
        // An empty list is ignored, so this method cannot clear the uploads; reset does that.
        if (documentUploadsViewModels.isEmpty()) return

        manager.updateUploadsWith(documentUploadsViewModels)

        reloadItemsList()
    }

    fun deleteUpload(uploadId: String) {
        manager.remove(uploadId)
        reloadItemsList()
    }

    private fun reloadItemsList() {
        items.clear()
        items.addAll(manager.getItemsForRecyclerView())
    }
}
