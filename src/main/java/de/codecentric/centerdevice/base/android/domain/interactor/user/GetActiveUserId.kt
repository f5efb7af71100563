/*
 * Exposes the active user id from TenantsRepository as a use case whose observable emits String
 * values, and passes the executor and post-execution thread straight to the UseCase base.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.user

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.UseCase
import de.codecentric.centerdevice.base.android.domain.repository.TenantsRepository

import io.reactivex.Observable

class GetActiveUserId(
  threadExecutor: ThreadExecutor,
  postExecutionThread: PostExecutionThread,
  private val tenantsRepository: TenantsRepository): UseCase<String>(threadExecutor = threadExecutor, postExecutionThread = postExecutionThread) {

  /**
   * Returns the repository observable as it is, with no mapping, filtering or error handling
   * added.
   */
  override fun buildUseCaseObservable(): Observable<String> {
    return tenantsRepository.getCurrentActiveUserId()
  }

}
