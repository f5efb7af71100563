/*
 * Callbacks that a screen implements to receive a folder's documents as DocumentModel items and to
 * learn when that load has finished.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.folder

import de.codecentric.centerdevice.base.android.presentation.model.DocumentModel
import de.codecentric.centerdevice.base.android.presentation.presenter.LoadDataView

interface FolderDocumentsView : LoadDataView {

    fun presentFolderDocuments(folders: List<DocumentModel>)
    fun onFolderDocumentsLoaded()
}
