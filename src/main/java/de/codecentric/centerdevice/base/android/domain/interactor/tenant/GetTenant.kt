/*
 * Looks up the tenant that belongs to a user ID and stamps it with the caller's access token. A
 * missing parameter becomes an error stream instead of a thrown exception.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.tenant

import de.codecentric.centerdevice.base.android.domain.exception.tenant.TenantNotFoundException
import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.ObservableUseCase
import de.codecentric.centerdevice.base.android.domain.model.TenantDomain
import de.codecentric.centerdevice.base.android.domain.repository.TenantsRepository

import io.reactivex.Observable

class GetTenant constructor(
  threadExecutor: ThreadExecutor,
  postExecutionThread: PostExecutionThread,
  private val tenantsRepository: TenantsRepository
) : ObservableUseCase<GetTenant.UserParam, TenantDomain>(threadExecutor, postExecutionThread) {

  override fun buildUseCaseObservable(param: UserParam?): Observable<TenantDomain> =
    when {
      // A null param falls to the else branch, so the caller gets an IllegalArgumentException
      // through onError.
      param != null && param.userId != null -> {
        // If the lookup fails, the onErrorReturn lambda throws TenantNotFoundException, and RxJava
        // 2 sends that downstream together with the original error. On success, the map replaces
        // the tenant's accessToken with the one in param.
        tenantsRepository.getTenantForUserId(param.userId)
          .onErrorReturn { throw TenantNotFoundException("TenantNotFoundException") }
          .map { it.copy(accessToken = param.accessToken) }
      }
      else -> Observable.error(IllegalArgumentException("invalid parameters for request!!!"))
    }

  data class UserParam(val userId: String, val accessToken: String)
}
