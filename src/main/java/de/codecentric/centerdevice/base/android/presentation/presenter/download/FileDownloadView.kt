/*
 * View that receives the list of copied cache files once a download batch finishes.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.download

import de.codecentric.centerdevice.base.android.presentation.presenter.LoadDataView

import java.io.File

interface FileDownloadView : LoadDataView {
    fun presentDownloadedFilePath(files: List<File>)
}
