/*
 * Callbacks that MainPresenter calls on its attached view to open rename or PDF-edit screens,
 * start cloud downloads, or warn before a multi-file download.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.download

import android.content.Intent
import android.net.Uri
import de.codecentric.centerdevice.base.android.presentation.presenter.LoadDataView
import java.io.File

interface MainPresenterView : LoadDataView {

    fun displayedCloudDownloadFileWarningDialog(intent: Intent,number: Int)

    fun renameAndUploadFile(file: File)

    fun openEditPDFScreen(file: File)

    fun openRenameFileDialog(file: File)

    fun startMultipleFileDownloadFromCloud(uris: List<Uri>?)
}
