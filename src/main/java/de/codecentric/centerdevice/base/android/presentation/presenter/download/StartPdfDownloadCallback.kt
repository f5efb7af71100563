/*
 * Receives progress updates for a PDF download from StartPdfDownloadPresenter, ending with an
 * update marked done.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.download

import de.codecentric.centerdevice.base.android.domain.model.StatProgressDomain
import de.codecentric.centerdevice.base.android.presentation.presenter.PresentingView

interface StartPdfDownloadCallback : PresentingView {

    fun onPdfDocumentDownloading(progress: StatProgressDomain)
}
