/*
 * Callbacks that a screen implements to show the folders nested under another folder and to learn
 * when that load completes.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.folder

import de.codecentric.centerdevice.base.android.presentation.model.FolderModel
import de.codecentric.centerdevice.base.android.presentation.presenter.LoadDataView

interface NestedFolderView: LoadDataView {

    fun showNestedFolders(folders: List<FolderModel>)
    fun onNestedFoldersLoaded()
}
