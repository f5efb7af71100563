/*
 * Callbacks that a screen implements to show a collection's folders as FolderModel items and to
 * learn when loading ends.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.folder

import de.codecentric.centerdevice.base.android.presentation.model.FolderModel
import de.codecentric.centerdevice.base.android.presentation.presenter.LoadDataView

interface FoldersView : LoadDataView {

    fun showFolders(folders: List<FolderModel>)
    fun onFoldersLoaded()
}
