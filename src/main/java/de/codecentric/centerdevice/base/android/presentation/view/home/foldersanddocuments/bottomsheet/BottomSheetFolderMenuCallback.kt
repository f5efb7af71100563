/*
 * Declares the folder-menu actions a host screen must implement. Each method receives the
 * FolderModel it acts on and returns nothing, so carrying out the action is left to the host.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.bottomsheet

import de.codecentric.centerdevice.base.android.presentation.model.FolderModel

interface BottomSheetFolderMenuCallback {
    fun onFolderMenuShare(folderModel: FolderModel)
    fun onFolderMenuAddToCollection(folderModel: FolderModel)
    fun onFolderMenuRename(folderModel: FolderModel)
    fun onFolderMenuSaveDelete(folderModel: FolderModel)
    fun onFolderMenuDelete(folderModel: FolderModel)
    fun onFolderMenuCreateExternalLink(folderModel: FolderModel)
    fun onAddRemoveFolderFromFavorites(folderModel: FolderModel)
}
