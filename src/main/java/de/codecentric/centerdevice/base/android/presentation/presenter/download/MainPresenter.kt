package de.codecentric.centerdevice.base.android.presentation.presenter.download

import android.content.Intent
import android.net.Uri
import de.codecentric.centerdevice.base.android.presentation.util.FileUtil
import de.codecentric.centerdevice.base.android.presentation.util.UploadFileWrapper
import java.io.File

class MainPresenter {

    /**
     * Decides in multipleFilesSelected between showing the warning dialog and starting the
     * download directly.
     */
    var isUserWarnedAboutMultiupload: Boolean = false

    var isScanCreateMode: Boolean = false

    private var mainPresenterView: MainPresenterView? = null

    /**
     * Clears the view whatever instance is passed; later calls then reach no view and do nothing.
     */
    fun detachView(view: MainPresenterView) {
        mainPresenterView = null
    }

    fun attachView(view: MainPresenterView) {
        mainPresenterView = view
    }

    /**
     * Called after an image has been taken in this app. This method results actually
     * in the naming of the image before upload can be started, or in the PDF editing
     * screen when in scan create mode.
     */
    fun handlePhotoTaken(wrapper: UploadFileWrapper?) {
        // A missing or deleted file is ignored, so no dialog or screen opens for it.
        if (wrapper?.file == null || !wrapper.file.exists()){
            return
        }
        if (isScanCreateMode) {
            mainPresenterView?.openEditPDFScreen(wrapper.file)
        } else {
            mainPresenterView?.openRenameFileDialog(wrapper.file)
        }
    }

    /**
     * Called after a file selection by the user (single file). This method results actually
     * in the download/upload process:
     *
     *
     * * if the file the user has picked is from the camera/local file system, an upload will
     * * start (after decision about file name is made)
     * * if the file the user has picked is already somewhere in the cloud, a download will
     * start into the app cache
     */
    fun handleSingleFileSelected(intent: Intent?, wrapper: UploadFileWrapper?) {
        // Scan create mode always takes the cloud path, even for a local file; a non-local wrapper
        // outside scan mode takes the cloud path as well.
        if (wrapper!= null && !isScanCreateMode) {
            if (wrapper.isLocalFile()) {
                wrapper.file?.let {
                    mainPresenterView?.renameAndUploadFile(it)
                }
            } else {
                mainPresenterView?.startMultipleFileDownloadFromCloud(FileUtil.getSelectedUrisFromData(intent))
            }
        } else {
            mainPresenterView?.startMultipleFileDownloadFromCloud(FileUtil.getSelectedUrisFromData(intent))
        }
    }

    /**
     * Called after file selection by the user (also possible for 1-file selections).
     * This method results actually in the (possible) start of the download/upload process:
     *
     *
     * @see .handleSingleFileSelected
     */
    fun multipleFilesSelected(intent: Intent?, wrapper: FileUtil.UriWrapper?, uris: List<Uri>) {
        if (wrapper!= null && wrapper.isLocalFile) {
            mainPresenterView?.startMultipleFileDownloadFromCloud(FileUtil.getSelectedUrisFromData(intent))

        } else {
            if (isUserWarnedAboutMultiupload) {
                // intent must be non-null on this path, since `!!` throws before the dialog is
                // shown.
                mainPresenterView?.displayedCloudDownloadFileWarningDialog(intent!!,uris.size)
            } else {
                mainPresenterView?.startMultipleFileDownloadFromCloud(FileUtil.getSelectedUrisFromData(intent))
            }
        }
    }

}
