/*
 * Switches the database to a chosen tenant and passes that tenant on together with the caller's
 * access token. buildUseCaseObservable asks the tenants repository to switch by tenant id, then
 * maps each emission to a TenantAuthData built from the same params, so the token travels through
 * unchanged.
 */
package de.codecentric.centerdevice.base.android.domain.interactor.appsetup

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.ObservableUseCase
import de.codecentric.centerdevice.base.android.domain.model.TenantDomain
import de.codecentric.centerdevice.base.android.domain.repository.TenantsRepository

import io.reactivex.Observable

class SwitchDatabase (
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread,
        private val tenantsRepository: TenantsRepository
) : ObservableUseCase<SwitchDatabase.TenantParams, SwitchDatabase.TenantAuthData>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: TenantParams?) =
            params?.let {
                // tenant is declared non-null in TenantParams, so only a null params reaches the
                // error branch, and the mapped value ignores whatever the repository emits.
                it.tenant?.let { tenant ->
                    tenantsRepository.setChosenTenantAsDatabase(tenant.tenantId)
                            .map {
                                TenantAuthData(tenant, params.userAccessToken)
                            }
                }
            } ?: Observable.error(IllegalArgumentException("invalid parameters for request!!!"))

    data class TenantParams(val tenant: TenantDomain, val userAccessToken: String?)

    data class TenantAuthData(val tenant: TenantDomain, val userAccessToken: String?)
}
