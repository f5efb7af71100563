/*
 * Exposes the repository's current active tenant as a UseCase with no parameters. It passes the
 * executor and post-execution thread to the base class and adds no logic of its own.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.tenant

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.UseCase
import de.codecentric.centerdevice.base.android.domain.model.TenantDomain
import de.codecentric.centerdevice.base.android.domain.repository.TenantsRepository

import io.reactivex.Observable

class GetCurrentTenant constructor(
  threadExecutor: ThreadExecutor,
  postExecutionThread: PostExecutionThread,
  private val tenantsRepository: TenantsRepository
) :
  UseCase<TenantDomain>(
    threadExecutor,
    postExecutionThread
  ) {

  /**
   * Emissions and errors come straight from the repository, unchanged.
   */
  override fun buildUseCaseObservable(): Observable<TenantDomain> =
    tenantsRepository.getCurrentActiveTenant()
}
