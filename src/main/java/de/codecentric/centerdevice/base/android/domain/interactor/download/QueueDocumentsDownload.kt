/*
 * Turns a list of documents into download entries by handing them to the download repository.
 * setData must come first; the build step reads the stored list, and without it the stream fails
 * instead of reaching the repository. An empty list is passed on unchanged, with no check here.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.download

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.UseCase
import de.codecentric.centerdevice.base.android.domain.model.DocumentDomain
import de.codecentric.centerdevice.base.android.domain.model.DocumentDownloadDomain
import de.codecentric.centerdevice.base.android.domain.repository.DownloadRepository

import io.reactivex.Observable

/**
 * This use case is responsible for queuing the download operations
 * of the provided list of documents.
 */
class QueueDocumentsDownload(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    private val downloadRepository: DownloadRepository)
  : UseCase<List<DocumentDownloadDomain>>(threadExecutor,
                                          postExecutionThread) {
  /**
   * Null until setData; the list reference is stored as given and persists across builds.
   */
  private var documentsDomain: List<DocumentDomain>? = null

  /**
   * enqueues given documents to download queue and returns list of [DocumentDownloadDomain]
   */
  override fun buildUseCaseObservable(): Observable<List<DocumentDownloadDomain>> {
    // Unlike the folder use cases, a missing list is reported as an error Observable, so
    // subscribers get onError rather than an exception thrown at build time.
    val documentsDomain = this.documentsDomain
        ?: return Observable.error(
            IllegalArgumentException("parameters for request are not set!!!"))
    return downloadRepository.addDocumentsDownload(documentsDomain)
  }

  fun setData(documentsDomain: List<DocumentDomain>) {
    this.documentsDomain = documentsDomain
  }
}
