/*
 * Fetches offline-available documents through the documents repository, ordered by a sort criteria
 * object. Callers must call setData before the use case is built, because the build step reads the
 * stored criteria and fails without it.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.download

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.UseCase
import de.codecentric.centerdevice.base.android.domain.model.DocumentDomain
import de.codecentric.centerdevice.base.android.domain.model.SortCriteria
import de.codecentric.centerdevice.base.android.domain.repository.DocumentsRepository

import io.reactivex.Observable

/**
 * This use case is responsible for requesting a list of offline available documents.
 */
class GetAllCompletedDownloads(threadExecutor: ThreadExecutor,
                               postExecutionThread: PostExecutionThread,
                               private val documentsRepository: DocumentsRepository)
  : UseCase<List<DocumentDomain>>(threadExecutor,
                                  postExecutionThread) {
  /**
   * Stays null until setData runs and is never cleared afterwards, so a later build reuses the
   * last criteria that was set.
   */
  private var sortCriteria: SortCriteria? = null

  override fun buildUseCaseObservable(): Observable<List<DocumentDomain>> {
    // Copied to a local so the null check can smart-cast the mutable property.
    val sortCriteria = this.sortCriteria
    if (sortCriteria == null) {
      // Thrown directly from the build method rather than emitted through the returned Observable.
      throw RuntimeException("Parameters mustn't be null in ${GetAllCompletedDownloads::class.java.simpleName}")
    } else {
      return documentsRepository.getOfflineAvailableDocuments(sortCriteria)
    }
  }

  fun setData(sortCriteria: SortCriteria) {
    this.sortCriteria = sortCriteria
  }
}
