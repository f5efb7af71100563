/*
 * Receives progress updates for one document download from StartDownloadPresenter, including a
 * final update marked done, and any error.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.download

import de.codecentric.centerdevice.base.android.domain.model.StatProgressDomain
import de.codecentric.centerdevice.base.android.presentation.presenter.PresentingView

interface StartDownloadCallback : PresentingView {
    fun onDocumentDownloading(progress: StatProgressDomain)
    fun onError(error: Throwable)
}
