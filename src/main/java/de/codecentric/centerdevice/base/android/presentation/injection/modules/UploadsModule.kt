/*
 * Produces the upload use cases that queue files, start and monitor an upload, cancel a single
 * upload and cancel all uploads. All four take an upload repository and receive it last in the
 * constructor, after the thread executor and the post-execution thread, even though each method
 * takes it first. The class keeps no state, so whether the four use cases see the same repository
 * instance depends only on what callers pass in.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.upload.CancelAllUploads
import de.codecentric.centerdevice.base.android.domain.interactor.upload.CancelUpload
import de.codecentric.centerdevice.base.android.domain.interactor.upload.QueueFilesForUpload
import de.codecentric.centerdevice.base.android.domain.interactor.upload.StartAndMonitorUpload
import de.codecentric.centerdevice.base.android.domain.repository.UploadRepository

class UploadsModule {

    fun provideQueueUploads(
            uploadRepository: UploadRepository,
            threadExecutor: ThreadExecutor,
            postExecutionThread: PostExecutionThread): QueueFilesForUpload {
        return QueueFilesForUpload(threadExecutor, postExecutionThread, uploadRepository)
    }

    /**
     * Builds the cancel-all use case; the single-upload cancel below is a separate class wired the
     * same way.
     */
    fun provideCancelUploads(
            uploadRepository: UploadRepository,
            threadExecutor: ThreadExecutor,
            postExecutionThread: PostExecutionThread): CancelAllUploads {
        return CancelAllUploads(threadExecutor, postExecutionThread, uploadRepository)
    }

    fun provideCancelUpload(
            uploadRepository: UploadRepository,
            threadExecutor: ThreadExecutor,
            postExecutionThread: PostExecutionThread): CancelUpload {
        return CancelUpload(threadExecutor, postExecutionThread, uploadRepository)
    }

    fun provideStartUpload(
            uploadRepository: UploadRepository,
            threadExecutor: ThreadExecutor,
            postExecutionThread: PostExecutionThread): StartAndMonitorUpload {
        return StartAndMonitorUpload(threadExecutor, postExecutionThread, uploadRepository)
    }
}
