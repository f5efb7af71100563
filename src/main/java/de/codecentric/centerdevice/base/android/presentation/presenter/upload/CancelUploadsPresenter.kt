/*
 * Runs the cancel-all and cancel-one upload interactors and reports their results to one attached
 * view. The view stays until another attachView call replaces it. Every call to the view uses ?.,
 * so results that arrive while no view is attached are dropped without error.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.upload

import de.codecentric.centerdevice.base.android.domain.interactor.upload.CancelAllUploads
import de.codecentric.centerdevice.base.android.domain.interactor.upload.CancelUpload
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.observers.DisposableSingleObserver
import timber.log.Timber

class CancelUploadsPresenter(
    private val cancelAllUploads: CancelAllUploads,
    private val cancelUpload: CancelUpload
) {
    /**
     * Only one view is held at a time; attaching another replaces it.
     */
    private var cancelAllUploadsView: CancelAllUploadsCallback? = null

    fun attachView(view: CancelAllUploadsCallback) {
        this.cancelAllUploadsView = view
    }

    fun cancelAll() {
        // Both success and failure reach the view, as a Boolean, so the view can react either way.
        cancelAllUploads.execute(object : DisposableCompletableObserver() {
            override fun onError(e: Throwable) {
                Timber.e(e)
                cancelAllUploadsView?.onUploadsCanceled(false)
            }

            override fun onComplete() {
                cancelAllUploadsView?.onUploadsCanceled(true)
            }
        })
    }

    fun cancel(documentToCancel: String) {
        // The interactor receives the document id through setData before execute starts it.
        cancelUpload.setData(documentToCancel)
        cancelUpload.execute(object : DisposableSingleObserver<String>() {
            // A failed single cancel is only logged; the view is not told about it.
            override fun onError(e: Throwable) {
                Timber.e(e)
            }

            // The view receives the id the interactor emits, not documentToCancel itself.
            override fun onSuccess(documentUploaded: String) {
                cancelAllUploadsView?.onUploadCanceled(documentUploaded)
            }
        })
    }
}
