/*
 * Contract through which QueueDownloadsPresenter hands the attached screen the mapped list of
 * documents queued for download.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.download

import de.codecentric.centerdevice.base.android.presentation.model.DocumentDownloadModel
import de.codecentric.centerdevice.base.android.presentation.presenter.PresentingView

interface QueueDownloadsView : PresentingView {
    fun onDocumentsAddedToDownload(documents: List<DocumentDownloadModel>)
}
