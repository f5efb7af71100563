/*
 * Gives Dagger one factory for each download use case. All three wrap the same DownloadRepository
 * type together with the ThreadExecutor and PostExecutionThread. Each method is unscoped, so
 * injecting a use case twice yields two separate instances.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules

import dagger.Module
import dagger.Provides
import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.download.QueueDocumentsDownload
import de.codecentric.centerdevice.base.android.domain.interactor.download.StartAndMonitorDownload
import de.codecentric.centerdevice.base.android.domain.interactor.download.StartAndMonitorPdfDownload
import de.codecentric.centerdevice.base.android.domain.repository.DownloadRepository

@Module
class DownloadsModule {
    /**
     * The parameters are listed repository first, but the constructor receives the two threading
     * objects before the repository.
     */
    @Provides
    fun provideQueueDownloads(downloadRepository: DownloadRepository,
                              threadExecutor: ThreadExecutor,
                              postExecutionThread: PostExecutionThread): QueueDocumentsDownload {
        return QueueDocumentsDownload(threadExecutor, postExecutionThread, downloadRepository)
    }

    @Provides
    fun provideStartDownload(downloadRepository: DownloadRepository,
                             threadExecutor: ThreadExecutor,
                             postExecutionThread: PostExecutionThread): StartAndMonitorDownload {
        return StartAndMonitorDownload(threadExecutor, postExecutionThread, downloadRepository)
    }

    /**
     * The PDF download variant takes the same three dependencies as the general download one. The
     * two differ only in which use case class is constructed.
     */
    @Provides
    fun provideStartPdfDownload(downloadRepository: DownloadRepository,
                             threadExecutor: ThreadExecutor,
                             postExecutionThread: PostExecutionThread): StartAndMonitorPdfDownload {
        return StartAndMonitorPdfDownload(threadExecutor, postExecutionThread, downloadRepository)
    }
}
