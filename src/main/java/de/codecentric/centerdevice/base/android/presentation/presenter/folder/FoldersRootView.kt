/*
 * Callbacks that a screen implements to show root-level collections and folders together in one
 * list and to learn when that load finishes.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.folder

import de.codecentric.centerdevice.base.android.presentation.model.CollectionOrFolderModel
import de.codecentric.centerdevice.base.android.presentation.presenter.LoadDataView

interface FoldersRootView : LoadDataView {

    fun presentRootFolders(items: List<CollectionOrFolderModel>)
    fun onRootFoldersLoaded()
}
