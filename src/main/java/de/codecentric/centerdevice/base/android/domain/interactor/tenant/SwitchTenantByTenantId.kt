/*
 * Switches to another tenant in four chained steps: load the switchable tenants and pick the
 * requested one, swap the token for that tenant's user, fetch the tenant for the returned user ID
 * and token, then switch the database and emit its TenantAuthData. Each step is a flatMap on the
 * previous result, so any error stops the later steps and reaches the subscriber.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.tenant

import de.codecentric.centerdevice.base.android.domain.exception.tenant.TenantNotFoundException
import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.ObservableUseCase
import de.codecentric.centerdevice.base.android.domain.interactor.appsetup.SwitchDatabase
import de.codecentric.centerdevice.base.android.domain.interactor.token.SwapToken
import de.codecentric.centerdevice.base.android.domain.model.AllTenantsDomain
import de.codecentric.centerdevice.base.android.domain.model.DeletedTenant
import de.codecentric.centerdevice.base.android.domain.model.TenantDomain
import de.codecentric.centerdevice.base.android.domain.model.getTenantOrNull

import io.reactivex.Observable

class SwitchTenantByTenantId constructor(
  private val getAllActiveTenants: GetAllActiveTenants,
  private val swapToken: SwapToken,
  private val getTenant: GetTenant,
  private val switchDatabase: SwitchDatabase,
  threadExecutor: ThreadExecutor,
  postExecutionThread: PostExecutionThread
) :
  ObservableUseCase<SwitchTenantByTenantId.Tenant, SwitchDatabase.TenantAuthData>(
    threadExecutor,
    postExecutionThread
  ) {

  override fun buildUseCaseObservable(tenant: Tenant?): Observable<SwitchDatabase.TenantAuthData> =
    when {
      // Null input yields an error stream, not a thrown exception.
      tenant != null && tenant.tenantId != null -> {
        // A throw inside the map, such as for an unknown tenantId, becomes onError and skips
        // swapToken, getTenant and switchDatabase.
        getAllActiveTenants.buildUseCaseObservable()
          .map { tenants: AllTenantsDomain ->
            findActiveTenantByIdOrThrow(tenants, tenant.tenantId)
          }
          .flatMap { existingTenantDomain ->
            swapToken.buildUseCaseObservable(
              SwapToken.Params(
                existingTenantDomain,
                existingTenantDomain.userId.toString()
              )
            )
          }
          .flatMap { authData ->
            getTenant.buildUseCaseObservable(
              GetTenant.UserParam(
                authData.userId, authData.accessToken
              )
            )
          }
          .flatMap { tenantDomain ->
            switchDatabase.buildUseCaseObservable(
              SwitchDatabase.TenantParams(
                tenantDomain,
                tenantDomain.accessToken
              )
            )
          }
      }
      else -> Observable.error(IllegalArgumentException("User id mustn't be null"))
    }

  /**
   * Resolves tenantId against the list. A tenant that is not found is replaced by
   * DeletedTenant(tenantId), so one isSwitchable() check and one exception cover both the missing
   * case and the inaccessible case.
   */
  private fun findActiveTenantByIdOrThrow(
    allTenants: AllTenantsDomain,
    tenantId: String
  ): TenantDomain {

    val tenantOrDeleted = allTenants.getTenantOrNull(tenantId) ?: DeletedTenant(tenantId)

    if (!tenantOrDeleted.isSwitchable()) {
      // The exception carries the offending tenant, for example DeletedTenant("b") when "b" is not
      // in the list.
      throw TenantNotFoundException(
        "Chosen tenant is non-existing or it is no longer accessible.",
        tenantOrDeleted
      )
    }
    return tenantOrDeleted
  }

  data class Tenant(val tenantId: String)
}
