/*
 * Queues a list of documents for download: addDownloads maps the DocumentModels to domain objects,
 * hands them to the QueueDocumentsDownload interactor, and the subscriber maps each emitted result
 * to DocumentDownloadModels for the attached QueueDownloadsView. A view must be attached before
 * either addDownloads overload, or a NullPointerException is thrown and nothing is queued. The
 * completion function, kept in a field, is invoked when the interactor completes or fails, so the
 * caller hears of the end either way. detachView clears the view and disposes the interactor.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.download

import de.codecentric.centerdevice.base.android.domain.interactor.DefaultObserver
import de.codecentric.centerdevice.base.android.domain.interactor.download.QueueDocumentsDownload
import de.codecentric.centerdevice.base.android.domain.model.DocumentDownloadDomain
import de.codecentric.centerdevice.base.android.presentation.mapper.DocumentDownloadModelMapper
import de.codecentric.centerdevice.base.android.presentation.mapper.DocumentModelMapper
import de.codecentric.centerdevice.base.android.presentation.model.DocumentModel
import timber.log.Timber

class QueueDownloadsPresenter(
    private val downloadModelMapper: DocumentDownloadModelMapper,
    private val queueDocumentsDownload: QueueDocumentsDownload,
    private val documentModelMapper: DocumentModelMapper
) {

    private var queueDownloadsView: QueueDownloadsView? = null

    /**
     * Set only by the two-argument addDownloads; the one-argument overload leaves any earlier
     * callback in place, so that callback also fires when a later run ends.
     */
    private var complete: ((QueueDownloadsPresenter) -> Unit)? = null

    fun attachView(view: QueueDownloadsView) {
        queueDownloadsView = view
    }

    fun detachView(view: QueueDownloadsView) {
        queueDownloadsView = null
        queueDocumentsDownload.dispose()
    }

    fun addDownloads(documentViewModels: List<DocumentModel>, complete: ((QueueDownloadsPresenter) -> Unit)) {
        this.complete = complete
        queueDownloadsView?.let {
            queueDocumentsDownload.setData(documentModelMapper.transform(documentViewModels))
            queueDocumentsDownload.execute(DownloadDocumentSubscriber())
        } ?: throw NullPointerException("View interface cannot be null!")
    }

    fun addDownloads(documentViewModels: List<DocumentModel>){
        queueDownloadsView?.let {
            queueDocumentsDownload.setData(documentModelMapper.transform(documentViewModels))
            queueDocumentsDownload.execute(DownloadDocumentSubscriber())
        } ?: throw NullPointerException("View interface cannot be null!")
    }

    /**
     * Inner class, so each event reads the presenter's current view and callback rather than
     * values captured when execute was called.
     */
    private inner class DownloadDocumentSubscriber : DefaultObserver<List<DocumentDownloadDomain>>() {

        override fun onNext(result: List<DocumentDownloadDomain>) {
            queueDownloadsView?.onDocumentsAddedToDownload(downloadModelMapper.transformList(result))
        }

        override fun onError(exception: Throwable) {
            Timber.e(exception)
            complete?.invoke(this@QueueDownloadsPresenter)
        }

        override fun onComplete() {
            super.onComplete()

            complete?.invoke(this@QueueDownloadsPresenter)
        }
    }

}
