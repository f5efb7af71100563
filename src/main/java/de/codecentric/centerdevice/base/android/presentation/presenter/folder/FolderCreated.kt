/*
 * Success outcome of folder creation, carrying the new folder's id and name.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.folder

class FolderCreated(val folderId: String, val folderName: String) : CreateFolderStatus()
