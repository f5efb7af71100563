/*
 * Holds the downloads still in progress and renders them as one block under a single localized
 * header, ordered by ascending progress. Its only state is this list, and each update replaces it.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.downloads.adapter.listoperations

import android.content.Context
import de.codecentric.centerdevice.base.android.presentation.model.DocumentDownloadModel
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewModel
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.model.HeaderSectionViewModel
import de.landbw.izlbw.izmyshare.android.R

class DownloadInProgressManager(private val context: Context) {

    private val inProgress: MutableList<DocumentDownloadModel>

    init {
        inProgress = ArrayList()
    }

    fun updateDownloadsInProgressWith(newInProgressDownloads: List<DocumentDownloadModel>) {
        inProgress.clear()
        if(newInProgressDownloads.isNotEmpty()) {
            inProgress.addAll(newInProgressDownloads)
        }
    }

    fun getItemsForRecyclerView(): List<BaseRecyclerViewModel> {
        // With nothing in progress, the whole block disappears, header included, rather than
        // showing an empty section.
        if (inProgress.isEmpty()) {
            return emptyList()
        }
        val list: MutableList<BaseRecyclerViewModel> = ArrayList<BaseRecyclerViewModel>()
        val string: String = context.getString(R.string.currently_downloading_list_header_item_text)
        list.add(HeaderSectionViewModel(string))
        if (inProgress.size > 1) {
            // Sorts the stored list in place, so the order lasts until the next update. For
            // example, progresses of 80, 10 and 45 are shown as 10, 45, 80.
            inProgress.sortBy { it.progress }
        }
        list.addAll(inProgress)
        return list
    }

    fun reset() {
        inProgress.clear()
    }
}
