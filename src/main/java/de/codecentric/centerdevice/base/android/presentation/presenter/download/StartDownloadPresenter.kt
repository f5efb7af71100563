/*
 * Starts and monitors the download of one document by id through the StartAndMonitorDownload
 * interactor, forwarding each progress update to the attached callback. A callback must be
 * attached first, otherwise startDownload throws IllegalArgumentException before anything starts.
 * Errors are logged and then passed on to the callback.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.download

import de.codecentric.centerdevice.base.android.domain.interactor.DefaultObserver
import de.codecentric.centerdevice.base.android.domain.interactor.download.StartAndMonitorDownload
import de.codecentric.centerdevice.base.android.domain.model.StatProgressDomain
import timber.log.Timber

class StartDownloadPresenter(private val startAndMonitorDownload: StartAndMonitorDownload) {

    private var callback: StartDownloadCallback? = null

    private lateinit var documentId: String

    fun attachView(view: StartDownloadCallback) {
        callback = view
    }

    fun startDownload(documentId: String) {
        callback?.let {
            this.documentId = documentId
            startAndMonitorDownload.setData(documentId)
            startAndMonitorDownload.execute(DownloadDocumentSubscriber())
        } ?: throw IllegalArgumentException("View interface cannot be null!")
    }

    private inner class DownloadDocumentSubscriber : DefaultObserver<StatProgressDomain>() {

        private lateinit var progress: StatProgressDomain

        override fun onNext(result: StatProgressDomain) {
            progress = result
            callback?.onDocumentDownloading(result)
        }

        override fun onError(exception: Throwable) {
            Timber.e(exception)
            callback?.onError(exception)
        }

        /**
         * Sends one last update with bytesRead set to size and done set to true, so the view sees
         * a finished download; if no onNext arrived before completion, reading the lateinit
         * progress throws.
         */
        override fun onComplete() {
            progress.bytesRead = progress.size
            progress.done = true
            callback?.onDocumentDownloading(progress)
        }
    }
}
