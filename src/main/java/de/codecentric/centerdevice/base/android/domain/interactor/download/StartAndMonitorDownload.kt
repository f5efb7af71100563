/*
 * Starts the download of one document by id and exposes its progress as a StatProgressDomain
 * stream from the download repository. The id is stored by setData and read when the Observable is
 * built, so setData must precede the build.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.download

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.UseCase
import de.codecentric.centerdevice.base.android.domain.model.StatProgressDomain
import de.codecentric.centerdevice.base.android.domain.repository.DownloadRepository

import io.reactivex.Observable

/**
 * This use case is responsible for actually depositing a download operation and returning the
 * corresponding [StatProgressDomain] stream so it displays the download progress towards the user.
 */
class StartAndMonitorDownload(threadExecutor: ThreadExecutor,
                              postExecutionThread: PostExecutionThread,
                              private val downloadRepository: DownloadRepository)
  : UseCase<StatProgressDomain>(threadExecutor,
                                postExecutionThread) {
  /**
   * Null until setData; no check is made on an empty id, it is passed through as is.
   */
  private var documentId: String? = null

  override fun buildUseCaseObservable(): Observable<StatProgressDomain> {
    // When the id is missing, the failure travels as onError on the returned stream instead of
    // being thrown.
    val documentId = this.documentId
        ?: return Observable.error(
            IllegalArgumentException("parameters for request are not set!!!"))
    return downloadRepository.startAndMonitorDownload(documentId)
  }

  fun setData(documentId: String) {
    this.documentId = documentId
  }

}
