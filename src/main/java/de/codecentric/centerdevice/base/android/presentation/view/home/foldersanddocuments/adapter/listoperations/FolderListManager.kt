/*
 * Holds the current folders, replaced wholesale or appended one at a time, and hands out a sorted
 * copy for display.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.adapter.listoperations

import de.codecentric.centerdevice.base.android.presentation.model.FolderModel
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewModel

internal class FolderListManager {

    private val folders = mutableListOf<FolderModel>()

    fun removeAllFolders() = folders.clear()

    fun updateFoldersWith(foldersForUpdate: List<FolderModel>) {
        folders.clear()
        folders.addAll(foldersForUpdate)
    }

    /**
     * Sorts a copy case-insensitively by name, so ["beta", "Alpha"] comes out as Alpha, beta. The
     * stored order stays as inserted.
     */
    fun getItemsForRecyclerView(): List<BaseRecyclerViewModel> {
        val list = arrayListOf<BaseRecyclerViewModel>().apply { addAll(folders) }
        if (list.size > 1)
            list.sortBy { (it as FolderModel).name.toLowerCase() }
        return list
    }

    fun addNewFolder(folderViewModel: FolderModel) {
        folders.add(folderViewModel)
    }
}
