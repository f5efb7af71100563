/*
 * Combines the in-progress and completed managers into one item list for the downloads screen.
 * Each update goes to its manager and then rebuilds the whole list, with the in-progress block
 * first and the completed sections after it.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.downloads.adapter.listoperations

import de.codecentric.centerdevice.base.android.presentation.model.DocumentDownloadModel
import de.codecentric.centerdevice.base.android.presentation.model.DocumentModel
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewModel

class DownloadsListUpdater(private val inProgress: DownloadInProgressManager, private val downloaded: CompletedDownloadsManager) {

    private val itemList: MutableList<BaseRecyclerViewModel>

    /**
     * Returns the backing list itself, so a held reference sees its contents change on every
     * reload or reset.
     */
    val items: List<BaseRecyclerViewModel> get() = itemList

    init {
        itemList = ArrayList()
    }

    fun updateDownloadsInProgressWith(inProgress: List<DocumentDownloadModel>) {
        this.inProgress.updateDownloadsInProgressWith(inProgress)
        reloadItemsList()
    }

    fun updateCompletedDownloadsWith(downloaded: List<DocumentModel>) {
        this.downloaded.updateCompletedDownloadsWith(downloaded)
        reloadItemsList()
    }

    private fun reloadItemsList() {
        itemList.clear()
        itemList.addAll(inProgress.getItemsForRecyclerView())
        itemList.addAll(downloaded.getItemsForRecyclerView())
    }

    /**
     * Clears the combined list and both managers without rebuilding. items stays empty until the
     * next update.
     */
    fun reset() {
        itemList.clear()
        inProgress.reset()
        downloaded.reset()
    }
}
