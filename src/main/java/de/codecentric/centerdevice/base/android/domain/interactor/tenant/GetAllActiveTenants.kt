/*
 * Fetches every tenant from the repository and passes on the same AllTenantsDomain with its tenant
 * list narrowed to the entries whose isSwitchable() returns true. The executor and post-execution
 * thread go to the UseCase base class.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.tenant

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.UseCase
import de.codecentric.centerdevice.base.android.domain.model.AllTenantsDomain
import de.codecentric.centerdevice.base.android.domain.repository.TenantsRepository

import io.reactivex.Observable

class GetAllActiveTenants(
  private val tenantsRepository: TenantsRepository,
  threadExecutor: ThreadExecutor,
  postExecutionThread: PostExecutionThread
) :
  UseCase<AllTenantsDomain>(threadExecutor, postExecutionThread) {

  public override fun buildUseCaseObservable(): Observable<AllTenantsDomain> =
    tenantsRepository.getTenants()
      .map { allTenants -> allTenants.copy(tenantDomainList = allTenants.tenantDomainList.filter { it.isSwitchable() }) }
}
