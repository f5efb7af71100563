/*
 * Passes upload and download requests to the controllers held by the application object. Both
 * controllers are fetched lazily, so the cast to CDApplication only happens on first use. That
 * cast fails at that point if the Application is of another type.
 */
package de.codecentric.centerdevice.base.android.presentation.view.base

import android.app.Application
import de.codecentric.centerdevice.base.android.presentation.CDApplication
import de.codecentric.centerdevice.base.android.presentation.infrastructure.DownloadController
import de.codecentric.centerdevice.base.android.presentation.infrastructure.UploadController
import de.codecentric.centerdevice.base.android.presentation.model.DocumentDetailsModel
import de.codecentric.centerdevice.base.android.presentation.model.DocumentModel

class BaseUploadDownloadDelegate(val context: Application) {

    internal val uploadController: UploadController by lazy { (context as CDApplication).uploadController }
    private val downloadController: DownloadController by lazy { (context as CDApplication).downloadsController }

    internal fun triggerDocumentDownload(document: List<DocumentModel>) {
        downloadController.addDownloadToQueue(document)
    }

    internal fun startPausedUploads() {
        uploadController.start()
    }

    internal fun triggerPdfDownload(model: DocumentDetailsModel?) {
        // Throws a NullPointerException if the model is null.
        downloadController.downloadPdf(model!!)
    }
}
