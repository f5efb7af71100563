/*
 * Runs the clear-uploaded interactor and passes each emitted count of removed entries to the
 * attached view. attachView must come before clearUploads, which throws otherwise. detachView
 * clears the view and disposes the interactor.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.upload

import de.codecentric.centerdevice.base.android.domain.interactor.DefaultObserver
import de.codecentric.centerdevice.base.android.domain.interactor.upload.ClearUploaded
import timber.log.Timber

class ClearUploadedPresenter(
    private val clearUploaded: ClearUploaded
) {
    private var uploadUpdatesView: ClearUploadedCallback? = null

    fun detachView(view: ClearUploadedCallback) {
        this.uploadUpdatesView = null
        this.clearUploaded.dispose()
    }

    fun attachView(view: ClearUploadedCallback) {
        this.uploadUpdatesView = view

    }

    /**
     * Starts clearing the uploaded entries; requires an attached view.
     */
    fun clearUploads() {
        // Throws IllegalArgumentException with this message when no view is attached.
        requireNotNull(uploadUpdatesView) { "View interface cannot be null!" }
        clearUploaded.execute(ClearUpdatesSubscriber())
    }

    inner class ClearUpdatesSubscriber : DefaultObserver<Int>() {
        override fun onNext(count: Int) {
            // The !! means a null view at this point throws NullPointerException instead of
            // silently dropping the count.
            uploadUpdatesView!!.onClearUploaded(count)
        }

        override fun onError(exception: Throwable) {
            // Errors are only logged; the view gets no callback.
            Timber.e(exception)
        }
    }
}
