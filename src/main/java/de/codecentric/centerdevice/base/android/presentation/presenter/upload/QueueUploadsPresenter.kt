/*
 * Queues files for upload and sends the queued result to every registered view. Views are kept in
 * a set, so registering the same view twice has no effect. addUploads needs at least one
 * registered view. Presentation models are mapped to domain models for the interactor, and the
 * emitted domain list is mapped back for the views.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.upload

import de.codecentric.centerdevice.base.android.domain.interactor.DefaultObserver
import de.codecentric.centerdevice.base.android.domain.interactor.upload.QueueFilesForUpload
import de.codecentric.centerdevice.base.android.domain.model.DocumentUploadDomain
import de.codecentric.centerdevice.base.android.presentation.mapper.DocumentUploadModelMapper
import de.codecentric.centerdevice.base.android.presentation.model.DocumentUploadsModel
import timber.log.Timber

class QueueUploadsPresenter(
    private val documentUploadModelMapper: DocumentUploadModelMapper,
    private val queueFilesForUpload: QueueFilesForUpload
) {

    /**
     * Holds every registered view; several views can listen at once.
     */
    private var callbacks: MutableSet<QueueUploadsCallback> = HashSet()

    fun detachView(view: QueueUploadsCallback) {
        if (callbacks.contains(view)){
            callbacks.remove(view)
        }
        // Disposes the interactor even when other views are still registered, so any detach ends
        // the running queue for all of them.
        this.queueFilesForUpload.dispose()
    }

    fun attachView(view: QueueUploadsCallback) {
        if (!callbacks.contains(view)){
            this.callbacks.add(view)
        }
    }

    fun addUploads(uploadsViewModels: List<DocumentUploadsModel>) {
        // Throws IllegalArgumentException when the set is empty.
        require(callbacks.isNotEmpty()) { "View interface cannot be null!" }
        val uploadsData = documentUploadModelMapper.transformToList(uploadsViewModels)
        queueFilesForUpload.setData(uploadsData)
        queueFilesForUpload.execute(QueueUploadsSubscriber())
    }

    inner class QueueUploadsSubscriber : DefaultObserver<List<DocumentUploadDomain>>() {
        override fun onNext(result: List<DocumentUploadDomain>) {
            // The mapping runs once per callback, so each view gets its own mapped list.
            for (callback in callbacks) {
                callback.onFilesAddedToUpload(documentUploadModelMapper.transformList(result))
            }
        }

        override fun onError(exception: Throwable) {
            // Errors are only logged; no view is told.
            Timber.e(exception)
        }
    }
}
