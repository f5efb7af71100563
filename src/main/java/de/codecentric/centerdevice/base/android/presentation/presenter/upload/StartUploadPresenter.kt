/*
 * Starts one upload from a presentation model and streams its progress to the attached view.
 * startUpload throws unless a view is attached. It maps the model to its domain form for the
 * interactor and tags the subscriber with the model's documentId, so a failure can be reported for
 * that document.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.upload

import de.codecentric.centerdevice.base.android.domain.interactor.DefaultObserver
import de.codecentric.centerdevice.base.android.domain.interactor.upload.StartAndMonitorUpload
import de.codecentric.centerdevice.base.android.domain.model.StatProgressDomain
import de.codecentric.centerdevice.base.android.presentation.mapper.DocumentUploadModelMapper
import de.codecentric.centerdevice.base.android.presentation.model.DocumentUploadsModel
import timber.log.Timber

class StartUploadPresenter(
        private val documentUploadModelMapper: DocumentUploadModelMapper,
        private val startAndMonitorUpload: StartAndMonitorUpload
) {

    private var startUploadCallback: StartUploadCallback? = null

    fun attachView(view: StartUploadCallback) {
        this.startUploadCallback = view
    }

    fun startUpload(uploadsViewModel: DocumentUploadsModel) {
        requireNotNull(startUploadCallback) { "View interface cannot be null!" }
        startAndMonitorUpload.setData(documentUploadModelMapper.transform(uploadsViewModel))
        // The id is captured at start because the error callback has to name the document.
        startAndMonitorUpload.execute(UploadFileSubscriber(uploadsViewModel.documentId))
    }

    inner class UploadFileSubscriber(private val currentUploadId: String) : DefaultObserver<StatProgressDomain>() {


        override fun onNext(result: StatProgressDomain) {
            // Each progress value is passed through unmapped. If attachView installs another view
            // meanwhile, later updates go to that new view.
            startUploadCallback?.onFileUploading(result)
        }

        override fun onError(exception: Throwable) {
            Timber.e(exception)
            // The error is logged and then reported with the id captured when the upload started.
            startUploadCallback?.onError(currentUploadId, exception)
        }
    }

}
