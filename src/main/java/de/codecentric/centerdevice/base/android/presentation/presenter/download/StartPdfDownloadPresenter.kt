/*
 * Downloads a document's PDF: startPdfDownload maps the DocumentDetailsModel to its domain form,
 * passes it to the StartAndMonitorPdfDownload interactor and forwards each progress update to the
 * attached callback. A callback must be attached first, else a NullPointerException is thrown. The
 * completion function runs after success or after a logged error, so the caller learns of the end
 * either way. detachView clears the callback and disposes the interactor.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.download

import de.codecentric.centerdevice.base.android.domain.interactor.DefaultObserver
import de.codecentric.centerdevice.base.android.domain.interactor.download.StartAndMonitorPdfDownload
import de.codecentric.centerdevice.base.android.domain.model.StatProgressDomain
import de.codecentric.centerdevice.base.android.presentation.mapper.DocumentModelMapper
import de.codecentric.centerdevice.base.android.presentation.model.DocumentDetailsModel
import timber.log.Timber

class StartPdfDownloadPresenter(
    private val startAndMonitorPdfDownload: StartAndMonitorPdfDownload,
    private val documentModelMapper: DocumentModelMapper
) {

    private var callback: StartPdfDownloadCallback? = null

    private var complete: ((StartPdfDownloadPresenter) -> Unit)? = null

    private var documentId: String? = null

    fun detachView(view: StartPdfDownloadCallback) {
        callback = null
        startAndMonitorPdfDownload.dispose()
    }

    fun attachView(view: StartPdfDownloadCallback) {
        callback = view
    }

    fun startPdfDownload(
        detailsViewModel: DocumentDetailsModel,
        complete: ((StartPdfDownloadPresenter) -> Unit)
    ) {
        // Stored before the view check, so it is kept even when the call then throws.
        this.complete = complete
        callback?.let {
            this.documentId = detailsViewModel.documentId
            startAndMonitorPdfDownload.setData(documentModelMapper.transformDetailsToDomain(detailsViewModel))
            startAndMonitorPdfDownload.execute(DownloadPdfDocumentSubscriber())
        } ?: throw NullPointerException("View interface cannot be null!")
    }

    private inner class DownloadPdfDocumentSubscriber : DefaultObserver<StatProgressDomain>() {

        private lateinit var progress: StatProgressDomain

        override fun onNext(result: StatProgressDomain) {
            progress = result
            callback?.onPdfDocumentDownloading(result)
        }

        override fun onError(exception: Throwable) {
            Timber.e(exception)
            complete?.invoke(this@StartPdfDownloadPresenter)
        }

        /**
         * Reports a final update with bytesRead equal to size and done true before calling
         * complete; if no progress arrived, the lateinit read throws.
         */
        override fun onComplete() {
            progress.bytesRead = progress.size
            progress.done = true
            callback?.onPdfDocumentDownloading(progress)

            complete?.invoke(this@StartPdfDownloadPresenter)
        }
    }
}
