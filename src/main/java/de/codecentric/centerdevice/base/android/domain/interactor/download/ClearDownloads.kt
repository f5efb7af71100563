/*
 * Wraps the repository call that removes every locally stored document as a use case producing an
 * Int stream; it takes no parameters, so no setter has to be called before it is built.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.download

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.UseCase
import de.codecentric.centerdevice.base.android.domain.repository.DeleteDocumentRepository

import io.reactivex.Observable

/**
 * This use case is responsible for deleting all locally stored documents.
 */
class ClearDownloads(threadExecutor: ThreadExecutor,
                     postExecutionThread: PostExecutionThread,
                     private val deleteRepository: DeleteDocumentRepository) : UseCase<Int>(threadExecutor,
                                                                                            postExecutionThread) {
  /**
   * Delegates straight to the repository; the Int values are whatever that call emits, nothing is
   * added or transformed here.
   */
  override fun buildUseCaseObservable(): Observable<Int> {
    return deleteRepository.deleteAllLocalDocuments()
  }

}
