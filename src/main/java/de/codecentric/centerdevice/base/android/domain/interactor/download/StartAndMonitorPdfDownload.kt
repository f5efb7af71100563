/*
 * Works like the id-based download use case but passes a whole DocumentDomain to the repository's
 * PDF download call, returning its progress stream. The document is set through setData before
 * building; the build step reads it and, when absent, returns a failing stream instead.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.download

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.UseCase
import de.codecentric.centerdevice.base.android.domain.model.DocumentDomain
import de.codecentric.centerdevice.base.android.domain.model.StatProgressDomain
import de.codecentric.centerdevice.base.android.domain.repository.DownloadRepository

import io.reactivex.Observable

/**
 * This use case is responsible for actually depositing a pdf download operation and returning the
 * corresponding [Observable] so it displays the download progress towards the user.
 */
class StartAndMonitorPdfDownload(threadExecutor: ThreadExecutor,
                                 postExecutionThread: PostExecutionThread,
                                 private val downloadRepository: DownloadRepository)
  : UseCase<StatProgressDomain>(threadExecutor,
                                postExecutionThread) {
  /**
   * Holds a DocumentDomain, not a string; null until setData and kept for every later build.
   */
  private var documentId: DocumentDomain? = null

  override fun buildUseCaseObservable(): Observable<StatProgressDomain> {
    // The local copy lets the elvis operator both null-check and smart-cast the mutable field.
    val documentId = this.documentId
        ?: return Observable.error(
            IllegalArgumentException("parameters for request are not set!!!"))
    return downloadRepository.startAndMonitorPdfDownload(documentId)
  }

  fun setData(documentId: DocumentDomain) {
    this.documentId = documentId
  }
}
